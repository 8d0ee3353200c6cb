package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The queue the sign-in backend calls run on: each call runs in turn on one background thread.
 */
public final class RequestQueue implements Executor {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        worker.execute(command);
    }
}
