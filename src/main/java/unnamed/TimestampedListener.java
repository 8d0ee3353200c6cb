package unnamed;

public interface TimestampedListener {
    /**
     * Callback that delivers an AtomReader payload together with a timestamp.
     */
    void onTimestamped(long timestamp, AtomReader data);
}
