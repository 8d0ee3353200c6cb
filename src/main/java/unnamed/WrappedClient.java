package unnamed;

public final class WrappedClient extends BaseSource {
    /**
     * Adds nothing to BaseSource; it only passes the message to the superclass.
     */
    public WrappedClient(SourceMessage sourceMessage) {
        super(sourceMessage);
    }
}
