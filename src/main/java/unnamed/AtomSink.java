package unnamed;

/** Takes the samples of one track: their bytes, then the time, flags, size and offset of each. */
public interface AtomSink {
    void sampleData(AtomReader data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset);
}
