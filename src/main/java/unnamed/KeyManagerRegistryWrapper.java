package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder; it only passes the wrapped message up.
 */
public final class KeyManagerRegistryWrapper extends GeneratedMessageLite.Builder {
    public KeyManagerRegistryWrapper(GeneratedMessageLite wrappedMessage) {
        super(wrappedMessage);
    }
}
