package unnamed;

/**
 * Adds nothing to ContinuationWrapper and passes the message straight through.
 */
public final class DelegatingContinuation extends ContinuationWrapper {

    public DelegatingContinuation(LiteMessage message) {
        super(message);
    }
}
