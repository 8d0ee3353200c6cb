package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * The fallback of an ad load (kind 4): when the first load fails, the request goes to the fallback
 * loader, and its response through the same step, on the owner's executor.
 */
public final class DispatchAsyncFunction implements AsyncFunction {
    public final ProfileManager owner;
    public final ResponseLoader fallbackLoader;
    public final AdRequestParams params;
    public final AsyncStep step;
    public final int kind;

    public DispatchAsyncFunction(ProfileManager owner, ResponseLoader fallbackLoader, AdRequestParams params, AsyncStep step, int kind) {
        this.owner = owner;
        this.fallbackLoader = fallbackLoader;
        this.params = params;
        this.step = step;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object error) {
        Executor executor = (Executor) owner.primary;
        return Futures.transformAsync(
                Futures.transformAsync(fallbackLoader.load(params), FutureFunctions.TO_RESPONSE, executor),
                step, executor);
    }
}
