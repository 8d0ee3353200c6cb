package unnamed;

/**
 * Told about an ad overlay opened by an OverlayOpener.
 */
public interface OverlayListener {
}
