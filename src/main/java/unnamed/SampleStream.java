package unnamed;

/**
 * A stream of media samples that CompositeSampleStream wraps: where its loading stands, whether a
 * sample can be read, reading one and seeking.
 */
public interface SampleStream {
    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean isReady();

    boolean readData(Measurement measurement);

    void seekToUs(long positionUs);
}
