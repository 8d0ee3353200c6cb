package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Executors shared by the ad code's helpers: background() runs work off the calling thread.
 */
public final class SharedExecutors {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private SharedExecutors() {
    }

    public static Executor background() {
        return BACKGROUND;
    }
}
