package unnamed;

/**
 * Adds nothing to BaseSource. The constructor only narrows the argument to MessageSource.
 */
public final class SourceWrapper extends BaseSource {
    public SourceWrapper(MessageSource source) {
        super(source);
    }
}
