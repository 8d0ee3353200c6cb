package unnamed;

/**
 * Handles an ad request on the preconnect path.
 */
public interface RequestHandler {
}
