package unnamed;

/**
 * Records when a timed entry reached a point, with labels naming the point.
 */
public interface TimingRecorder {
    void record(TimingEntry entry, long elapsedRealtime, String... labels);
}
