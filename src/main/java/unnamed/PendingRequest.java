/*
 * Immutable holder grouping a chunk request with a priority value and a chunk handler.
 */
package unnamed;

public final class PendingRequest {
	public final ChunkRequest request;
	public final int priority;
	public final ChunkHandler handler;

	public PendingRequest(ChunkRequest request, int priority, ChunkHandler handler) {
		this.request = request;
		this.priority = priority;
		this.handler = handler;
	}
}
