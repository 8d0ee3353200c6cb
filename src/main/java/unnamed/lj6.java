package unnamed;

/**
 * The payload delivered to TimestampedListener.
 */
public interface lj6 {
}
