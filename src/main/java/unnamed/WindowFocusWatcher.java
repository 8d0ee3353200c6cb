package unnamed;

import android.view.ViewTreeObserver;

/**
 * Passes window focus changes into the shared focus state.
 */
public final class WindowFocusWatcher implements ViewTreeObserver.OnWindowFocusChangeListener {

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        FocusTracker.initialize();
        FocusStates.CURRENT.update(hasFocus);
    }
}
