package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Callable;

/**
 * A step of an ad load chosen by kind. Kind 4 (a span task) asks the CacheKeySource (arg) for the
 * cache key of the request whose settings are target. Kind 14 (after the cache path) gives the
 * cached response, or fails with no fill (AdRequestError 3) when there is none.
 */
public final class DispatchFunction implements Callable<Object>, AsyncFunction<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchFunction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object call() throws Exception {
        return ((CacheKeySource) arg).cacheKey((RequestConfig) target);
    }

    @Override
    public ListenableFuture<Object> apply(Object input) {
        if (input == null) {
            return Futures.immediateFailedFuture(new AdRequestError(3));
        }
        return Futures.immediateFuture(input);
    }
}
