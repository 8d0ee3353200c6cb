/*
 * Wraps a timestamp so that versions sort, compare equal and hash by that timestamp alone.
 */
package unnamed;

/**
 * A snapshot version, given by a timestamp.
 */
public final class SnapshotVersion implements Comparable {
    /**
     * The version at zero seconds and zero nanos.
     */
    public static final SnapshotVersion ZERO = new SnapshotVersion(new TimestampValue(0, 0L));

    public final TimestampValue timestamp;

    public SnapshotVersion(TimestampValue timestamp) {
        this.timestamp = timestamp;
    }

    public final int compareTimestamps(SnapshotVersion other) {
        return timestamp.compareTo(other.timestamp);
    }

    @Override
    public final int compareTo(Object o) {
        // The argument is cast, so comparing with anything other than a SnapshotVersion throws
        // ClassCastException.
        return compareTimestamps((SnapshotVersion) o);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof SnapshotVersion)) {
            return false;
        }

        boolean result = false;

        SnapshotVersion other = (SnapshotVersion) o;
        // Equality follows the timestamp ordering, so two distinct objects with the same seconds
        // and nanos are equal.
        if (compareTimestamps(other) == 0) {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return timestamp.hashCode();
    }

    @Override
    public final String toString() {
        return "SnapshotVersion(seconds=" + timestamp.seconds + ", nanos=" + timestamp.nanos + ")";
    }
}
