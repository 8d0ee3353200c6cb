package unnamed;

/**
 * A point in time of a stored document: nanoseconds and seconds since the epoch.
 */
public final class TimestampValue {
    public final int nanos;
    public final long seconds;

    public TimestampValue(int nanos, long seconds) {
        this.nanos = nanos;
        this.seconds = seconds;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TimestampValue)) {
            return false;
        }
        TimestampValue that = (TimestampValue) other;
        return this.nanos == that.nanos && this.seconds == that.seconds;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(Integer.hashCode(nanos), Long.hashCode(seconds));
    }
}
