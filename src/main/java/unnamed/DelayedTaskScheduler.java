/*
 * Pauses and resumes one scheduled task on the given executor. On pause it saves the time left
 * before the deadline, and on resume it schedules the task again for only that remainder. The
 * constructor registers the instance through zzq.zzky().zza, and zzp switches between the two
 * states under the object lock. The paused flag makes a repeated pause or resume return without
 * effect.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskScheduler implements com.google.android.gms.internal.ads.zzqk {
    public final ScheduledExecutorService executor;
    public final com.google.android.gms.common.util.Clock clock;
    /**
     * Elapsed-realtime milliseconds at which the task is due; pausing measures the remainder
     * against it.
     */
    public long deadline = -1L;
    /**
     * -1 means there is nothing left to resume.
     */
    public long remainingDelay = -1L;
    public ScheduledFuture scheduledTask;
    public Runnable task = null;

    public boolean paused = false;

    public DelayedTaskScheduler(ScheduledExecutorService executor, com.google.android.gms.common.util.Clock clock) {
        this.executor = executor;
        this.clock = clock;
        com.google.android.gms.ads.internal.zzq.zzky().zza(this);
    }

    // Resuming reschedules a cancelled task with the remaining delay; pausing cancels it and keeps that delay.
    @Override
    public final void zzp(boolean enabled) {
        ScheduledFuture future;
        if (enabled) {
            synchronized(this) {
                if (!this.paused) {
                    return;
                }

                // Only a positive remainder is rescheduled; an overdue task (0 or less) or no
                // pending task (-1) is not restarted, yet paused is still cleared.
                if (this.remainingDelay > 0L) {
                    future = this.scheduledTask;
                    if (future != null && future.isCancelled()) {
                        this.scheduledTask = this.executor.schedule(this.task, this.remainingDelay, TimeUnit.MILLISECONDS);
                    }
                }

                this.paused = false;
            }
        } else {
            synchronized(this) {
                if (this.paused) {
                    return;
                }

                future = this.scheduledTask;
                long deadline;
                // Example: deadline 10000 and elapsedRealtime 7500 leave remainingDelay 2500 ms.
                // cancel(true) may interrupt the task if it is already running.
                if (future != null && !future.isDone()) {
                    this.scheduledTask.cancel(true);
                    deadline = this.deadline;
                    // getClass() only throws NullPointerException if clock is null; the time
                    // itself comes from SystemClock.
                    this.clock.getClass();
                    this.remainingDelay = deadline - SystemClock.elapsedRealtime();
                } else {
                    this.remainingDelay = -1L;
                }

                this.paused = true;
            }
        }

    }
}
