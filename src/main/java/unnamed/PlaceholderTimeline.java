/*
 * Seek map with fixed answers: positions go to the parent's fixed map, the window count is a
 * constant, the duration is -1, and every position maps to index 0.
 */
package unnamed;

public final class PlaceholderTimeline extends FixedSeekMap implements PositionSeeker {
    public PlaceholderTimeline(long windowPositionMs, long windowDefaultStartPositionUs) {
        super(windowPositionMs, windowDefaultStartPositionUs);
    }

    @Override
    public final int getWindowCount() {
        return -2147483647;
    }

    @Override
    public final long getDurationUs() {
        return -1;
    }

    @Override
    public final long getIndexForPosition(long j) {
        return 0;
    }
}
