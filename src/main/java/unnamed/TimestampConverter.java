package unnamed;

/** Converts stream timestamps to playback time; DataReader keeps one as its scratch converter. */
public final class TimestampConverter {
    public TimestampConverter() {
    }
}
