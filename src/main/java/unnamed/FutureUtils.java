package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Shared background executor for work that must not run on the caller's thread. */
public final class FutureUtils {
    public static final Executor executor = Executors.newCachedThreadPool();

    private FutureUtils() {
    }
}
