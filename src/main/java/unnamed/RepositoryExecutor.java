package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor of the board repositories: runs each database task on one background thread, in
 * the order given, and hands its result (or the exception that stopped it) to the listener on the
 * main thread.
 */
public final class RepositoryExecutor {
    public final ExecutorService background = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void execute(Callable task, TaskListener listener) {
        background.execute(() -> {
            try {
                Object result = task.call();
                mainHandler.post(() -> listener.onSuccess(result));
            } catch (Exception e) {
                mainHandler.post(() -> listener.onError(e));
            }
        });
    }

    public final void execute(Callable task, TaskResultListener listener) {
        background.execute(() -> {
            try {
                Object result = task.call();
                mainHandler.post(() -> listener.onPhotoResult(result));
            } catch (Exception e) {
                mainHandler.post(() -> listener.onError(e));
            }
        });
    }
}
