package unnamed;

/**
 * Builds the track descriptions of one renderer.
 */
public interface TrackInfoFactory {
    ReadOnlyList createTrackInfos(int rendererIndex, TrackGroupInfo group, int[] formatSupport);
}
