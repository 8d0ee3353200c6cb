package unnamed;

/** A seek map fixed at construction: a window position and a default start position that never change (PlaceholderTimeline extends it). */
public class FixedSeekMap {
    public final long windowPositionMs;
    public final long windowDefaultStartPositionUs;

    public FixedSeekMap(long windowPositionMs, long windowDefaultStartPositionUs) {
        this.windowPositionMs = windowPositionMs;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
    }
}
