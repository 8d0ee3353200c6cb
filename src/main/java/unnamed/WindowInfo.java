package unnamed;

/** A window of a PlaybackTimeline, filled in by getWindow. */
public class WindowInfo {}
