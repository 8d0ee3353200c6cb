package unnamed;

/**
 * A stream of media opened by a StreamSource.
 */
public interface MediaStream {
}
