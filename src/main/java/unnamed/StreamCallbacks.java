package unnamed;

/** Hands the frames read from a stream to its listener. */
public final class StreamCallbacks {
    public Listener listener;

    /** Told of each frame read from the stream, and when the stream closes. */
    public interface Listener {
        void onData(DataFrame frame);

        void onPing(Ping ping);

        void onClose(CallStatus status);
    }
}
