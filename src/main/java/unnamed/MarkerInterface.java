package unnamed;

/**
 * A sub-interface of {@link Marker}.
 */
public interface MarkerInterface extends Marker {}
