package unnamed;

/**
 * Receives a track's format (and, from the extractor, its samples).
 */
public interface TrackOutput {
    void format(TrackFormat format);
}
