package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * A task that the worker queue (WorkerQueue) runs after a delay, named by its timer. DispatchRunnable
 * kind 4 runs it on the queue's thread while it is still scheduled; cancel stops it before then.
 */
public final class PlayerSet {
    public final Object queue;
    public final TimeoutType timerId;
    public final Object task;
    public Object scheduledFuture;

    public PlayerSet(WorkerQueue queue, TimeoutType timerId, Runnable task) {
        this.queue = queue;
        this.timerId = timerId;
        this.task = task;
    }

    /** Marks the task as no longer scheduled, so it runs at most once. */
    public void clearSchedule() {
        this.scheduledFuture = null;
    }

    /** Stops a task that has not run yet. */
    public void cancel() {
        ScheduledFuture future = (ScheduledFuture) this.scheduledFuture;
        if (future != null) {
            future.cancel(false);
            clearSchedule();
        }
    }
}
