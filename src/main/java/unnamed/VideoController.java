package unnamed;

/** Controls the video of an ad view (ClickableAdView.getVideoController). */
public interface VideoController {}
