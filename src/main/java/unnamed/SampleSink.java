package unnamed;

/** Where a media reader puts its samples: each sample's time, flags, size and offset are committed here. */
public interface SampleSink {
    void commitSample(long timeUs, int flags, int size, int offset, Object cryptoData);
}
