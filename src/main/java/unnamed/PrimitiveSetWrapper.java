package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder; it only passes the wrapped message up.
 */
public final class PrimitiveSetWrapper extends GeneratedMessageLite.Builder {
    public PrimitiveSetWrapper(GeneratedMessageLite wrappedMessage) {
        super(wrappedMessage);
    }
}
