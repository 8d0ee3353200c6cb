/*
 * Wraps a dispatcher and caps how many workers run tasks for this wrapper at parallelism. Each
 * dispatch appends its block to a FIFO queue and starts a DispatchWorker only when a slot is free.
 * The running count lives in one volatile field: it is changed through an atomic updater and
 * guarded by lock whenever a slot is taken or given back. Delay scheduling is forwarded to the
 * wrapped dispatcher when it supports delays, or to DelayDefaults otherwise.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends BaseDispatcher implements DelaySupport {
    public final BaseDispatcher dispatcher;

    public final int parallelism;
    public final String name;


    public final TaskQueue queue = new TaskQueue();
    public final Object lock = new Object();
    private volatile int runningWorkers$volatile;

    /**
     * Every change to the running-worker count goes through this updater on the volatile field.
     */
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");
    public final DelaySupport delegate;

    public LimitedDispatcher(BaseDispatcher dispatcher, int parallelism, String name) {
        DelaySupport dispatcherDelay;
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        this.name = name;
        if (dispatcher instanceof DelaySupport) {
            dispatcherDelay = (DelaySupport) dispatcher;
        } else {
            dispatcherDelay = null;
        }
        // Falls back to DelayDefaults when the wrapped dispatcher cannot schedule delays itself.
        this.delegate = dispatcherDelay == null ? DelayDefaults.instance : dispatcherDelay;
    }

    @Override
    public void dispatch(ExecutionContext context, Runnable block) {
        this.queue.addLast(block);
        // The unlocked read is a fast exit; tryAcquireWorker repeats the check under the lock
        // before taking a slot.
        if (runningWorkersUpdater.get(this) >= this.parallelism || !tryAcquireWorker()) {
            return;
        }

        // Queueing is FIFO, so the task started here may be an older one, not the block just
        // added.
        Runnable task = takeNextTask();
        if (task == null) {
            return;
        }

        try {
            DispatcherSupport.dispatchSafely(this.dispatcher, this, new DispatchWorker(this, task, false, 16));
        } catch (Throwable th) {
            // If handing off fails, the slot is returned so the count does not stay raised.
            runningWorkersUpdater.decrementAndGet(this);
            throw th;
        }
    }
    @Override
    public void dispatchYield(ExecutionContext context, Runnable block) {
        this.queue.addLast(block);
        if (runningWorkersUpdater.get(this) >= this.parallelism || !tryAcquireWorker()) {
            return;
        }

        Runnable takeNextTask = takeNextTask();
        if (takeNextTask == null) {
            return;
        }

        try {
            DispatchWorker worker = new DispatchWorker(this, takeNextTask, false, 16);
            // Same slot logic as dispatch, but it hands off through the wrapped dispatcher's
            // yielding path.
            this.dispatcher.dispatchYield(this, worker);
        } catch (Throwable th) {
            runningWorkersUpdater.decrementAndGet(this);
            throw th;
        }
    }

    @Override
    public Disposer invokeOnTimeout(long j, TimeoutBlock block, ExecutionContext context) {
        return this.delegate.invokeOnTimeout(j, block, context);
    }
    @Override
    public void scheduleResumeAfterDelay(long j, ResumableTask taskContext) {
        this.delegate.scheduleResumeAfterDelay(j, taskContext);
    }

    public final Runnable takeNextTask() {
        // On an empty poll, the slot is released, and then the queue is rechecked under the lock.
        // A producer that queued in between but saw the count at the cap would otherwise leave its
        // task unrun. In that case the slot is retaken and polling resumes.
        while (true) {
            Runnable runnable = (Runnable) this.queue.removeFirstOrNull();
            if (runnable != null) {
                return runnable;
            }
            synchronized (this.lock) {
                runningWorkersUpdater.decrementAndGet(this);
                if (this.queue.getSize() == 0) {
                    return null;
                }
                runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }

    public final boolean tryAcquireWorker() {
        synchronized (this.lock) {
            // Check and increment are done under one lock, so two callers cannot both take the
            // last free slot.
            if (runningWorkersUpdater.get(this) >= this.parallelism) {
                return false;
            }
            runningWorkersUpdater.incrementAndGet(this);
            return true;
        }
    }
    @Override
    public final String toString() {
        // An explicit name wins; otherwise the result reads like wrapped.limitedParallelism(4).
        String str = this.name;
        if (str != null) {
            return str;
        }
        return this.dispatcher + ".limitedParallelism(" + this.parallelism + ")";
    }
}
