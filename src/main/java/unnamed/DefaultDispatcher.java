/*
 * Shared dispatcher that sends all of its work to one h80 pool. The pool is built once in the
 * static initializer from the SchedulerConfig core size, maximum size, idle time and name. Both
 * dispatch methods submit to that pool and differ only in the int flag they pass.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DefaultDispatcher extends uu0 {
    public static final DefaultDispatcher DEFAULT;

    public h80 pool;

    static {
        // The pool is built from these settings exactly once, when the class loads, and DEFAULT
        // holds it for the rest of the process.
        int i = SchedulerConfig.corePoolSize;
        int i2 = SchedulerConfig.maxPoolSize;
        long j = SchedulerConfig.idleTimeNanos;
        String str = SchedulerConfig.schedulerName;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        defaultDispatcher.pool = new h80(i, i2, j, str);
        DEFAULT = defaultDispatcher;
    }

    /**
     * Submits the runnable with flag 6; the context argument is not used.
     */
    @Override // unnamed.uu0
    public final void H(a80 context, Runnable runnable) {
        h80.H(this.pool, runnable, 6);
    }

    /**
     * Same as H but passes flag 2.
     */
    @Override // unnamed.uu0
    public final void I(a80 context, Runnable runnable) {
        h80.H(this.pool, runnable, 2);
    }

    /**
     * A request at or above corePoolSize returns this dispatcher unchanged. With corePoolSize 4,
     * for example, K(8) returns this and K(2) goes to super.K.
     */
    @Override // unnamed.uu0
    public final DispatcherHandle K(int i, String str) {
        mj1.d(i);
        return i >= SchedulerConfig.corePoolSize ? this : super.K(i, null);
    }

    @Override // unnamed.uu0
    public final Executor L() {
        return this.pool;
    }

    /**
     * The shared dispatcher refuses close, so its pool cannot be shut down through this handle.
     */
    @Override // unnamed.uu0, unnamed.DispatcherHandle
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override // unnamed.uu0
    public final String toString() {
        return "Dispatchers.Default";
    }
}
