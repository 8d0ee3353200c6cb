/*
 * Ad listener that stores the width and height from a loaded ad's response size when the
 * CAPTURE_DIMENSIONS setting flag is on; onStart does nothing.
 */
package unnamed;

public final class SessionCapture implements AdEventListener {
    public int width;
    public int height;

    @Override
    public final void onStart(final AdRequestInfo request) {
    }

    @Override
    public final synchronized void captureDimensions(final AdLoadResult result) {
        if ((boolean)AdSettings.instance.flags.get(AdFlags.CAPTURE_DIMENSIONS)) {
            // A null response or size is caught and ignored, leaving the previously stored
            // dimensions in place.
            try {
                final AdSizeInfo size;
                this.width = (size = (AdSizeInfo)result.response.size).width;
                this.height = size.height;
            }
            catch (NullPointerException ex) {}
        }
    }
}
