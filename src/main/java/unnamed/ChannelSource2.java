/*
 * Declares a subtype of ChannelSource that adds no members of its own.
 */
package unnamed;

public interface ChannelSource2 extends ChannelSource {
}
