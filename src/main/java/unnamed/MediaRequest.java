package unnamed;

/**
 * A request for media data handed to a StreamSource.
 */
public interface MediaRequest {
}
