package unnamed;

/**
 * Gives the cache key an ad request's response is stored under (a value, or a future of one).
 */
public interface CacheKeySource {
    Object cacheKey(RequestConfig config) throws Exception;
}
