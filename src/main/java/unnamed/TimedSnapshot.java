/*
 * Immutable pair of a sequence number and a millisecond timestamp; the constructor takes the
 * sequence before the timestamp.
 */
package unnamed;

public final class TimedSnapshot {
    public final long timestampMillis;

    public final int sequence;

    public TimedSnapshot(int sequence, long timestampMillis) {
        this.timestampMillis = timestampMillis;
        this.sequence = sequence;
    }
}
