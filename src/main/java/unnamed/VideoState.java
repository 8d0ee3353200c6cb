package unnamed;

/**
 * One of the three parts a video playback role of ProfileManager is built from.
 */
public interface VideoState {
}
