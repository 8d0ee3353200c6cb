package unnamed;

/** Where a ChannelSource sends its data. */
public interface ChannelTarget {
    void write(byte[] data, int offset, int length);
}
