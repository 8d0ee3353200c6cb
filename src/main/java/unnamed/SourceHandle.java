package unnamed;

/** The handle a ChannelSource gives out. */
public interface SourceHandle {}
