package unnamed;

/**
 * The track selection settings tracks are judged against.
 */
public final class TrackSelectorParams {
}
