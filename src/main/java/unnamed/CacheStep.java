package unnamed;

import com.google.common.base.Function;

/**
 * A step of the cache lookup of a CacheLoader: kind 1 turns the cache key into the entry stored
 * under it; kind 0 turns a failed key lookup (AdRequestError) into an entry with the empty result.
 * Either way the entry becomes the loader's cached entry.
 */
public final class CacheStep implements Function<Object, Object> {
    public final CacheLoader loader;
    public final int kind;

    public CacheStep(CacheLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        CacheEntry entry = kind == 1
                ? new CacheEntry(input, loader.lookup(input))
                : new CacheEntry(null, loader.emptyResult());
        loader.cached = entry;
        return entry;
    }
}
