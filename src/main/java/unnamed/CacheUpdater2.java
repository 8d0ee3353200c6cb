/*
 * Runs one update of a named store asynchronously and returns a future for its result, traced
 * under a span. The constructor builds two ConnectionHolder2 instances (one over a
 * PrimitiveRegistryBuilder that refers back to this object, one over a MessageWriterContext built
 * from the spec), plus a TacticsRepository and a Tracer, then registers its own ListenerTask.
 * update wraps the caller's function in a ListenerTask and a TimedTask and takes a LazyFuture from
 * holder. It submits two tasks to the repository on the inline executor: first a callback on that
 * lazy future, then the wrapped UpdateTask. The returned TransformFuture listens on the
 * UpdateTask's future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class CacheUpdater2 {
    public final StoreSpec config;
    public final String name;
    public final ConnectionHolder2 lazyHolder;
    /**
     * Raw, mutable list; the constructor adds to it only while holding lock.
     */
    public List listeners = new ArrayList();
    public final TacticsRepository repository;
    public final UpdateSource source;
    public final Tracer aead;
    public final ConnectionHolder2 holder;
    public final Object lock;

    public CacheUpdater2(StoreSpec spec, UpdateSource updateSource) {
        PrimitiveRegistryBuilder primitiveRegistryBuilder = new PrimitiveRegistryBuilder(this, 23);
        this.holder = new ConnectionHolder2(primitiveRegistryBuilder);
        this.lock = new Object();
        this.config = spec;
        this.source = updateSource;
        // The cast throws ClassCastException if the spec's name is not a String.
        this.name = (String) spec.name;
        this.lazyHolder = new ConnectionHolder2(new MessageWriterContext(spec, 23));
        this.repository = new TacticsRepository(18);
        this.aead = new Tracer(29);
        ListenerTask task = new ListenerTask(this, 3);
        // Registration happens under lock, after every final field has been assigned.
        synchronized (this.lock) {
            this.listeners.add(task);
        }
    }

    public final TransformFuture update(UpdateFunction function, CallbackExecutor callbackExecutor) {
        ListenerTask task = new ListenerTask(function, 2);
        int i = Propagation.level;
        Timer timer = Timers.current();
        TimedTask timedTask = new TimedTask(5, timer, task);
        TimeSource clock = ClockProvider.clock;
        ConfigSource.checkNotNull(clock, "ticker");
        clock.read();
        // String.valueOf turns a null name into "null", so a store named "orders" gives the span
        // "Update orders" and a null name gives "Update null" instead of throwing.
        String concat = "Update ".concat(String.valueOf(this.name));
        this.aead.getClass();
        TraceSpan span = Tracer.beginSpan(concat);
        TransformFuture result;
        try {
            LazyFuture lazyFuture = this.holder.get();
            // This callback task is submitted before the UpdateTask, so the repository receives
            // the two in that order.
            this.repository.submit(new FutureCallbackTask(lazyFuture, 19), InlineExecutor.INSTANCE);
            UpdateTask updateTask = new UpdateTask(this, lazyFuture, timedTask, callbackExecutor, 16);
            TacticsRepository repository = this.repository;
            InlineExecutor executor = InlineExecutor.INSTANCE;
            // Propagation.wrap is applied to the UpdateTask before submission.
            ListenableFuture future = repository.submit(Propagation.wrap(updateTask), executor);
            FutureUtils.propagateCancellation(future, lazyFuture);
            FutureUtils.track(this.source);
            PassThroughFunction listener = new PassThroughFunction();
            int i2 = TransformFutureBase.version;
            result = new TransformFuture(future, listener);
            // ListenableFuture.addListener runs the result wrapper once the submitted future
            // completes, using the executor wrapped for that result.
            future.addListener(result, CommonUtils.wrapExecutor(executor, result));
            // The span is attached to the result before it is closed on the success path.
            span.attach(result);
        } catch (Throwable th) {
            // On failure the span is still closed, any close error is added as suppressed, and the
            // original throwable is rethrown.
            try {
                span.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        span.close();
        return result;
    }
}
