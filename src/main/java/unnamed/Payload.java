package unnamed;

/**
 * The value a TimestampedValue holds beside its timestamp.
 */
public interface Payload {
}
