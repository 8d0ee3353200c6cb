/*
 * An immutable seconds-and-nanoseconds instant whose equality, hash and order agree: two values
 * are equal exactly when compareTo returns 0.
 */
package unnamed;

/**
 * A point in time: seconds since the epoch and the nanoseconds within that second. Ordered by
 * seconds, then nanoseconds.
 */
public final class TimestampValue implements Comparable {
    public final long seconds;
    public final int nanos;

    public TimestampValue(int nanos, long seconds) {
        this.nanos = nanos;
        this.seconds = seconds;
    }

    @Override
    public final int compareTo(Object o) {
        TimestampValue other = (TimestampValue) o;
        int bySeconds = Long.compare(this.seconds, other.seconds);
        // Nanos only break ties: (5 s, 10 ns) sorts before (5 s, 20 ns), and (4 s, 999 ns) sorts
        // before both.
        return bySeconds != 0 ? bySeconds : Integer.compare(this.nanos, other.nanos);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TimestampValue && compareTo(o) == 0;
    }

    @Override
    public final int hashCode() {
        // Mixes the low and high 32 bits of seconds with nanos, so equal values hash alike.
        return (((int) this.seconds) * 37 * 37) + (((int) (this.seconds >> 32)) * 37) + this.nanos;
    }

    @Override
    public final String toString() {
        return "Timestamp(seconds=" + this.seconds + ", nanoseconds=" + this.nanos + ")";
    }
}
