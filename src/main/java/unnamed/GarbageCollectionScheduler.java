package unnamed;

/**
 * Runs the local cache's garbage collection every five minutes on the worker queue
 * (DispatchRunnable kind 24); started is set once a collection has run.
 */
public final class GarbageCollectionScheduler {
    public final Object queue;
    public final Object store;
    public final Object collector;
    public boolean started;

    public GarbageCollectionScheduler(Object queue, ResultHolder store, GcRequest collector) {
        this.queue = queue;
        this.store = store;
        this.collector = collector;
    }
}
