/*
 * Holds a timestamp as seconds plus an increment and compares by value, so equal pairs are equal
 * objects with equal hashes.
 */
package unnamed;

/**
 * A request timestamp of a stored document: seconds and an increment.
 */
public final class RequestTimestampData {
    public final long seconds;
    public final long increment;

    public RequestTimestampData(long seconds, long increment) {
        this.seconds = seconds;
        this.increment = increment;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RequestTimestampData)) {
            return false;
        }
        RequestTimestampData that = (RequestTimestampData) other;
        // Both parts must match: (10, 1) and (10, 2) differ though their seconds agree.
        return this.seconds == that.seconds && this.increment == that.increment;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(Long.hashCode(seconds), Long.hashCode(increment));
    }
}
