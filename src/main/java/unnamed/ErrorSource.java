package unnamed;

/**
 * The source of a failure carried by a WrappedException.
 */
public interface ErrorSource {
}
