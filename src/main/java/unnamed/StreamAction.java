package unnamed;

/** A step of a backend stream run on its worker queue, chosen by kind. Kind 1: the stream's health check. */
public final class StreamAction implements Runnable {
    public final StreamClient stream;
    public final int kind;

    public StreamAction(StreamClient stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                this.stream.onHealthCheck();
        }
    }
}
