package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Defines a class that wraps a {@link DataSource} with its own {@link ListenableFuture}.
 *
 */
public final class FutureLoader {
    public final DataSource source;
    public ListenableFuture future;

    /**
     * Creates a {@code FutureLoader} for the given {@code DataSource}. This constructor does not
     * initiate the computation.
     *
     * @param source Source to manage the {@code ListenableFuture} of.
     */
    public FutureLoader(DataSource source) {
        this.source = source;
    }

    /**
     * Creates the {@code ListenableFuture} for the wrapped {@code DataSource} if it does not exist
     * yet and initiates the chain to get the value of the {@code DataSource}.
     */
    public void ensureStarted() {
        // Only the first call creates the future and issues the request; later calls do nothing.
        if (future == null) {
            AdLoadTask adLoadTask = new AdLoadTask();
            // The future is assigned before request() is called, so a re-entrant call made during
            // the request sees it set and does not start a second request.
            future = adLoadTask;

            source
                    .request()
                    .addCallbacks(
                            new CompletionTask(adLoadTask, 3),
                            new FutureFailureListener(adLoadTask));
        }
    }
}
