package unnamed;

/**
 * Flags of the ad response cache.
 */
public final class CacheFlags {
    public static final Flag ENABLED = new Flag("gads:response_cache:enabled", Boolean.FALSE);

    private CacheFlags() {
    }
}
