package unnamed;

/**
 * The local store parts a write acknowledgement (TaskDispatcher kind 20) and a garbage collection
 * run (TaskDispatcher default get) work on: the local store, document overlays and views, the
 * overlay cache, the cache of active targets by id, and the persistence its
 * transactions run on (DispatchRunnable kind 24).
 */
public final class ResultHolder {
    public Object localStore;
    public Object overlay;
    public Object overlayCache;
    public Object documentView;
    public Object sizeCache;
    public Object persistence;
}
