package unnamed;

/**
 * Handles the chunk of a PendingRequest.
 */
public interface ChunkHandler {
}
