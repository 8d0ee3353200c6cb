package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/** App Check's start: the stored token, if there is one, becomes the cached token; then the start is marked done. */
public final class AppCheckStartTask implements Runnable {
    public final AppCheckManager manager;
    public final TaskCompletionSource started;

    public AppCheckStartTask(AppCheckManager manager, TaskCompletionSource started) {
        this.manager = manager;
        this.started = started;
    }

    @Override
    public void run() {
        AppCheckToken stored = manager.storage.read();
        if (stored != null) {
            manager.cachedToken = stored;
        }
        started.setResult(null);
    }
}
