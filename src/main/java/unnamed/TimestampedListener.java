package unnamed;

public interface TimestampedListener {
    /**
     * Callback that delivers an lj6 payload together with a timestamp.
     */
    void onTimestamped(long timestamp, lj6 data);
}
