/*
 * Immutable record that binds a PlaybackTimeline to a count and a timestamp, all fixed at
 * construction.
 */
package unnamed;

public final class ModelSlot
{
	public final PlaybackTimeline model;
	public final int count;
	public final long timestamp;
	
	public ModelSlot(PlaybackTimeline model, int count, long timestamp)
	{
		this.model = model;
		this.count = count;
		this.timestamp = timestamp;
	}
}
