/*
 * A protobuf lite message builder that only forwards the given message to the superclass
 * constructor.
 */
package unnamed;

public final class ByteStringInputStream extends com.google.protobuf.GeneratedMessageLite.Builder {
    public ByteStringInputStream(com.google.protobuf.GeneratedMessageLite input) {
        super(input);
    }
}
