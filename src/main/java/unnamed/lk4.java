package unnamed;

/**
 * Shrunk name: an output of a media track (the caption track of a video), fed the caption bytes of
 * each frame and then told the sample's time (CaptionSeiReader.consume).
 */
public abstract class lk4 {
    /** Takes the next length bytes of data as sample bytes. */
    public abstract void sampleData(AtomReader data, int length);

    /** Ends one sample: its time, flags (1 for a key frame), its size and its offset back from the last byte given. */
    public abstract void sampleMetadata(long timeUs, int flags, int size, int offset);
}
