package unnamed;

import android.content.Context;

/**
 * Opens an ad overlay.
 */
public interface OverlayOpener {
    void openOverlay(boolean enabled, Context context, OverlayListener listener);
}
