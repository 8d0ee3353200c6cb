package unnamed;

import android.view.View;

/**
 * Tells the end of a window insets animation to the callback that follows it.
 */
public final class TooltipUtil {
    private TooltipUtil() {
    }

    // The view is the one the animation ran on; a callback-less animation ends silently.
    public static void dispatchEnd(View view, Callback callback) {
        if (callback.listener != null) {
            callback.listener.onEnd(callback.animation);
        }
    }
}
