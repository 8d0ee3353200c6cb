package unnamed;

/**
 * Controls buffering of media.
 */
public interface LoadControl {

  /** Called by the player when a playback session has been prepared. */
  void onPrepared(TimelineState state);

  /** Called by the player when tracks have been selected. */
  void onTracksSelected(LoadingInfo parameters, Track[] tracks);

  /** Called by the player when the playback session has been stopped. */
  void onStopped(TimelineState state);

  /** Called by the player when the playback session has been released. */
  void onReleased(TimelineState state);

  /** Returns the {@link Allocator} to use when loading the media. */
  Allocator createAllocator(TimelineState state);

  /**
   * Returns whether the loading should continue.
   *
   * @param info A {@link LoadingInfo} describing the current state.
   * @return Whether the loading should continue.
   */
  boolean shouldContinueLoading(LoadingInfo info);

  /**
   * Returns whether the loading should start.
   *
   * @param info A {@link LoadingInfo} describing the current state.
   * @return Whether the loading should start.
   */
  boolean shouldStartLoading(LoadingInfo info);

  /** Returns the back buffer duration. */
  long getBackBufferDurationUs();

  /**
   * Returns whether to continue preloading the next playlist item.
   *
   * <p>The default implementation logs a warning and returns {@code false}.
   */
  default boolean shouldContinuePreloading() {
    PlayerLog.warn("LoadControl", "shouldContinuePreloading needs to be implemented when playlist preloading is enabled");
    return false;
  }
}
