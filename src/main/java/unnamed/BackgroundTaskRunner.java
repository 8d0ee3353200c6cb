package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task on a background thread and tells its handler on the main thread how it ended: the
 * result, or the exception that stopped it.
 */
public final class BackgroundTaskRunner {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void run(Callable task, ResultHandler handler) {
        this.executor.execute(() -> {
            try {
                Object result = task.call();
                this.mainHandler.post(() -> handler.handleVoid(result));
            } catch (Exception e) {
                this.mainHandler.post(() -> handler.logMigrationFailure(e));
            }
        });
    }
}
