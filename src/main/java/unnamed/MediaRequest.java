package unnamed;

/**
 * A request for media data handed to a StreamSource.
 */
public interface MediaRequest {
    /** Moves the peek position back to the read position. */
    void resetPeekPosition();
}
