/*
 * Represents a timeline with no windows and no periods: both counts are zero, a uid lookup reports
 * -1, and every index-based accessor throws IndexOutOfBoundsException, since no index is valid.
 */
package unnamed;

public final class EmptyTimeline extends PlaybackTimeline {

  @Override
  public final int getWindowCount() {
    return 0;
  }

  @Override
  public final WindowInfo getWindow(int windowIndex, WindowInfo window, long defaultPositionProjectionUs) {
    throw new IndexOutOfBoundsException();
  }

  @Override
  public final int getPeriodCount() {
    return 0;
  }

  @Override
  public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
    throw new IndexOutOfBoundsException();
  }

  @Override
  public final int getIndexOfPeriod(Object uid) {
    // No uid can match an empty timeline, so every lookup, null included, returns -1.
    return -1;
  }

  @Override
  public final Object getUidOfPeriod(int periodIndex) {
    throw new IndexOutOfBoundsException();
  }
}
