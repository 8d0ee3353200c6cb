package unnamed;

/** Where a ChannelSource sends its data. */
public interface ChannelTarget {}
