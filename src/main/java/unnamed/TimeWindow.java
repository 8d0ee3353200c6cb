package unnamed;

/**
 * A span of time, from startMs to endMs in milliseconds.
 */
public final class TimeWindow {
    public long startMs;
    public long endMs;
}
