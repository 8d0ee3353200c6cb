package unnamed;

/**
 * Passes the given input straight to the base class and adds nothing else.
 */
public final class ByteStringInputStream extends AbstractByteInput {
    public ByteStringInputStream(com.google.protobuf.f input) {
        super(input);
    }
}
