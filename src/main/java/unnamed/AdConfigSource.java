package unnamed;

/**
 * Supplies the ad configuration for a preconnect.
 */
public interface AdConfigSource {
}
