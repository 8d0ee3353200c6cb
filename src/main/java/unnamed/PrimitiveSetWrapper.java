package unnamed;

/**
 * Adds nothing to BaseSource; it only passes the wrapped message up.
 */
public final class PrimitiveSetWrapper extends BaseSource {
    public PrimitiveSetWrapper(SourceMessage wrappedMessage) {
        super(wrappedMessage);
    }
}
