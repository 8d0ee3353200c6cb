package unnamed;

/**
 * A stream to the backend as its observer sees it: its state, its listener, the worker queue it runs
 * on, and its pending health check. DispatchRunnable kind 0 opens it; ten seconds later the health
 * check (StreamAction kind 1) marks a stream still open as healthy.
 */
public class StreamClient {
    public StreamState state = StreamState.Initial;
    public final Listener listener;
    public final WorkerQueue workerQueue;
    public PlayerSet healthCheck;

    public StreamClient(WorkerQueue workerQueue, Listener listener) {
        this.workerQueue = workerQueue;
        this.listener = listener;
    }

    /** The health check has fired: an open stream is now healthy. */
    public void onHealthCheck() {
        this.healthCheck = null;
        if (this.state == StreamState.Open) {
            this.state = StreamState.Healthy;
        }
    }

    /** Told when the stream opens. */
    public interface Listener {
        void onOpen();
    }
}
