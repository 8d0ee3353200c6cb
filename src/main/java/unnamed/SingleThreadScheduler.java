/*
 * Runs each task once after the given delay in milliseconds on one dedicated background thread, so
 * tasks never overlap; zzb does nothing.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SingleThreadScheduler implements yx6 {
    public final ScheduledExecutorService scheduler;

    public SingleThreadScheduler() {
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    @Override
    public final void a(Runnable task, long delayMillis) {
        this.scheduler.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void zzb() {
    }
}
