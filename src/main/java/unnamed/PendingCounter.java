package unnamed;

/**
 * The limit of requests that may be pending at once.
 */
public final class PendingCounter {
    public final int limit;

    public PendingCounter(int limit) {
        this.limit = limit;
    }
}
