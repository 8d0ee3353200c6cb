package unnamed;

/**
 * An update posted to run later (DispatchRunnable kind 15): runUpdate runs it once per post, however
 * many times it was requested in between.
 */
public final class DeferredUpdater {
    public final Runnable update;
    public boolean pending;

    public DeferredUpdater(Runnable update) {
        this.update = update;
    }

    /** Marks an update as wanted; true when the caller must post it (none is pending yet). */
    public synchronized boolean request() {
        if (this.pending) {
            return false;
        }
        this.pending = true;
        return true;
    }

    public static void runUpdate(DeferredUpdater updater) {
        synchronized (updater) {
            if (!updater.pending) {
                return;
            }
            updater.pending = false;
        }
        updater.update.run();
    }
}
