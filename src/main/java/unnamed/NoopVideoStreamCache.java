/*
 * Video stream cache that stores nothing. preload only registers itself with the renderer, when
 * available, under the URL's cache key, logs, reports a "noop" event and returns false. cleanup
 * has nothing to release.
 */
package unnamed;

public final class NoopVideoStreamCache extends VideoStreamCache {
    @Override
    public final void cleanup() {

    }

    public NoopVideoStreamCache(AdRenderer adRenderer) {
        super(adRenderer);
    }

    @Override
    public final boolean preload(String videoUrl) {
        final String videoKey = UrlKeys.cacheKey(videoUrl, "");
        AdRenderer adRenderer = (AdRenderer) rendererRef.get();
        // The renderer reference may be empty, and the key may be null; either one skips
        // registration.
        if (adRenderer != null && videoKey != null) {
            adRenderer.registerCache(videoKey, this);
        }
        int logLevel = AdLog.level;
        AdLog.info("VideoStreamNoopCache is doing nothing.");
        reportEvent(videoUrl, videoKey, "noop", "Noop cache is a noop.");
        return false;
    }
}
