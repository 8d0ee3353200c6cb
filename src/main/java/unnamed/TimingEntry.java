package unnamed;

/**
 * One timed entry of a TimingRecorder.
 */
public class TimingEntry {
}
