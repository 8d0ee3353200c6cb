package unnamed;

import android.app.Application;

/**
 * A task posted to the main thread after an activity recreation: kind 2 unregisters the
 * recreation callbacks from the application.
 */
public final class DeferredCleanupTask implements Runnable {
    public final int kind;
    public final Application application;
    public final RecreationCallbacks callbacks;

    public DeferredCleanupTask(int kind, Application application, RecreationCallbacks callbacks) {
        this.kind = kind;
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
