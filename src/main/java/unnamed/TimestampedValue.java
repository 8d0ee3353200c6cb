/*
 * Immutable pair of a Payload and a long timestamp, both fixed at construction.
 */
package unnamed;

public final class TimestampedValue {
    public final long timestamp;
    public final Payload value;

    public TimestampedValue(Payload payload, long timestamp) {
        this.value = payload;
        this.timestamp = timestamp;
    }
}
