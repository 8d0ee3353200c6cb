package unnamed;

/**
 * Makes the output for a track id and track type.
 */
public interface TrackOutputFactory {
    TrackOutput track(int id, int type);
}
