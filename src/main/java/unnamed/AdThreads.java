package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Threads of the ads code: the handler that posts to the main thread. */
public final class AdThreads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdThreads() {
    }
}
