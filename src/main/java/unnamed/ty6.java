package unnamed;

import android.view.MotionEvent;

/**
 * Ads SDK internal (shrunk name): collects motion events.
 */
public interface ty6 {
    void c(MotionEvent event);
}
