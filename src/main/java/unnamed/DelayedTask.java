/*
 * Runs a subclass's run() after a delay on the main looper. scheduleDelayed cancels any pending
 * post, records the post time and posts the shared runnable. cancel zeroes scheduledAt and removes
 * that runnable. All instances share one lazily created main handler.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedTask {
    public static volatile HandlerLike mainHandler;
    public final DelayedRunnableWrapper runnable;
    public final AppContext host;
    /**
     * Zero means not scheduled, so isScheduled reports true only between a post and the next
     * cancel.
     */
    public volatile long scheduledAt;

    public DelayedTask(AppContext host) {
        Preconditions.i(host);
        this.host = host;
        this.runnable = new DelayedRunnableWrapper(this, host, false, 3);
    }

    public abstract void run();

    public final void scheduleDelayed(long delay) {
        this.cancel();
        // A negative delay leaves the task cancelled and posts nothing.
        if (delay >= 0L) {
            this.host.getClock().getClass();
            scheduledAt = System.currentTimeMillis();
            if (!this.getHandler().postDelayed(runnable, delay)) {
                this.host.getLog().error.log(delay, "Failed to schedule delayed post. time");
            }
        }
    }

    public final boolean isScheduled() {
        return scheduledAt != 0L;
    }

    public final void cancel() {
        scheduledAt = 0L;
        this.getHandler().removeCallbacks(this.runnable);
    }

    public final Handler getHandler() {
        if (mainHandler != null) {
            return mainHandler;
        } else {
            // Double-checked locking on the volatile field builds just one handler even when first
            // calls race.
            synchronized (DelayedTask.class) {
                if (mainHandler == null) {
                    mainHandler = new HandlerLike(this.host.getContext().getMainLooper(), 2);
                }

                return mainHandler;
            }
        }
    }
}
