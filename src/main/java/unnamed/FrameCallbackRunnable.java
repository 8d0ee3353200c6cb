package unnamed;

/**
 * Posted to the main thread to tell a FrameAvailableListener that a frame is available.
 */
public final class FrameCallbackRunnable implements Runnable {
    public final FrameAvailableListener listener;
    public final int kind;

    public FrameCallbackRunnable(FrameAvailableListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onFrameAvailable();
    }
}
