/*
 * Contract for a source with a handle and a position that sends ranges to a ChannelTarget.
 */
package unnamed;

public interface ChannelSource {
    SourceHandle getHandle();

    void sendTo(ChannelTarget target, int start, int count);

    long getPosition();
}
