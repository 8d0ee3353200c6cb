package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The worker queue of the local cache: one thread that runs its tasks in order, some of them after
 * a delay (each a PlayerSet, run by DispatchRunnable kind 4).
 */
public final class WorkerQueue {
    private final ScheduledThreadPoolExecutor executor;
    private volatile Thread thread;

    public WorkerQueue() {
        this.executor = new ScheduledThreadPoolExecutor(1, runnable -> {
            Thread worker = new Thread(runnable, "WorkerQueue");
            worker.setDaemon(true);
            this.thread = worker;
            return worker;
        });
    }

    /** Runs task on the queue's thread once delayMs have passed, unless the returned task is cancelled first. */
    public synchronized PlayerSet schedule(TimeoutType timerId, long delayMs, Runnable task) {
        PlayerSet delayed = new PlayerSet(this, timerId, task);
        delayed.scheduledFuture = this.executor.schedule(new DispatchRunnable(delayed, 4), delayMs, TimeUnit.MILLISECONDS);
        return delayed;
    }

    public void verifyOnQueueThread() {
        if (Thread.currentThread() != this.thread) {
            throw new IllegalStateException("Not on the worker queue's thread: " + Thread.currentThread().getName());
        }
    }
}
