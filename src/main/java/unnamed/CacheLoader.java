package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Loads one ad request's response from the in-memory response cache: cached holds the CacheEntry
 * once found; a request without a stored response gets the empty result (null, no response).
 */
public final class CacheLoader {
    public static final Map<Object, Object> RESPONSES = new ConcurrentHashMap<>();

    public final DispatchHandler handler;
    public final RequestContext requestContext;
    public final Executor executor;
    public Object cached;

    public CacheLoader(DispatchHandler handler, RequestContext requestContext, Executor executor) {
        this.handler = handler;
        this.requestContext = requestContext;
        this.executor = executor;
    }

    public Object emptyResult() {
        return null;
    }

    /** The stored response for the key, or the empty result. */
    public Object lookup(Object key) {
        Object response = key == null ? null : RESPONSES.get(key);
        return response != null ? response : emptyResult();
    }
}
