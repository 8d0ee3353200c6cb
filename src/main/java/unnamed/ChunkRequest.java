package unnamed;

/**
 * A request for one chunk, held by a PendingRequest.
 */
public interface ChunkRequest {
}
