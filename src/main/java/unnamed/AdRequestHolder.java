package unnamed;

/**
 * An ad request with whether it was taken from the cache.
 */
public final class AdRequestHolder {
    public boolean cached;
    public AdRequest request;
}
