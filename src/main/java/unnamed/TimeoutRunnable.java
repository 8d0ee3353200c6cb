/*
 * Runs when an ad adapter load has taken too long. Under the shared lock it checks whether the
 * load's future has already finished. If not, it reports a timeout through the loader's status
 * reporter, listener and event logger, then resolves the load with false.
 */
package unnamed;

import android.os.SystemClock;

public final class TimeoutRunnable implements Runnable {
    public final AdapterLoader target;
    public final Object lock;
    public final AdLoadTask future;
    public final String tag;
    public final long startTime;
    public final StatusEventBuilder callback;

    public TimeoutRunnable(long startTime, Object lock, String tag, AdLoadTask adLoadTask, AdapterLoader adapterLoader, StatusEventBuilder statusEventBuilder) {
        this.target = adapterLoader;
        this.lock = lock;
        this.future = adLoadTask;
        this.tag = tag;
        this.startTime = startTime;
        this.callback = statusEventBuilder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdapterLoader loader = this.target;
        Object lock = this.lock;
        AdLoadTask adLoadTask = this.future;
        String tag = this.tag;
        long startTime = this.startTime;
        StatusEventBuilder event = this.callback;
        // Throws NullPointerException here if the loader is null, before the lock is taken.
        loader.getClass();
        // The isDone check and resolve(false) sit in one critical section on lock, so code
        // synchronizing on the same object sees either a finished load or the timeout, not both.
        synchronized (lock) {
            if (adLoadTask.future.isDone()) {
                return;
            }
            ServiceRegistry.INSTANCE.clock.getClass();
            // The elapsed milliseconds are only meaningful if startTime also came from
            // SystemClock.elapsedRealtime; the difference is narrowed to int.
            loader.reportStatus(tag, (int) (SystemClock.elapsedRealtime() - startTime), "Timeout.", false);
            loader.statusReporter.report(tag, "timeout");
            loader.statusListener.onStatus(tag, "timeout");
            event.setMessage("Timeout");
            event.setSuccess(false);
            loader.eventLogger.log(event.build());
            adLoadTask.resolve(Boolean.FALSE);
        }
    }
}
