package unnamed;

/**
 * One ad cache entry: the cache key it is stored under (null when none was looked up) and the
 * result it holds.
 */
public final class CacheEntry {
    public final Object key;
    public final Object result;

    public CacheEntry(Object key, Object result) {
        this.key = key;
        this.result = result;
    }
}
