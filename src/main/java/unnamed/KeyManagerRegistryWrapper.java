package unnamed;

/**
 * Adds nothing to BaseWrapper; it only passes the wrapped message up.
 */
public final class KeyManagerRegistryWrapper extends BaseWrapper {
    public KeyManagerRegistryWrapper(GeneratedMessageBase wrappedMessage) {
        super(wrappedMessage);
    }
}
