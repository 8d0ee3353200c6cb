package unnamed;

/**
 * The state of a data store, carrying the version it was read at (a failure carries
 * Integer.MAX_VALUE). ResultCollector reads FailureResult as one of its kinds.
 */
public abstract class StoreState {
    public final int version;

    public StoreState(int version) {
        this.version = version;
    }
}
