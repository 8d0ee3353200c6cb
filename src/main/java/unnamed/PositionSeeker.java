package unnamed;

/** Maps stream positions to indexes for seeking: a window count, a duration and the index for a position (PlaceholderTimeline implements it). */
public interface PositionSeeker {
    int getWindowCount();

    long getDurationUs();

    long getIndexForPosition(long position);
}
