package unnamed;

/**
 * Lays out an ad in its web view: the size the ad is given once its page has loaded.
 */
public interface AdSizeController {
    void applySize(AdSizeInfo size);
}
