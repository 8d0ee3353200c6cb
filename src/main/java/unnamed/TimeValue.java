package unnamed;

/**
 * A time given three ways: milliseconds (first), microseconds (second) and seconds (third). seen
 * has bit 2 when second was read and bit 4 when third was read; one that was not read is
 * worked out from first.
 */
public final class TimeValue {
    public final long first;
    public final long second;
    public final long third;

    public TimeValue(int seen, long first, long second, long third) {
        this.first = first;
        this.second = (seen & 2) == 0 ? first * 1000 : second;
        this.third = (seen & 4) == 0 ? first / 1000 : third;
    }
}
