package unnamed;

import android.hardware.display.DisplayManager;

/** Has DisplayTracker read the display size again whenever a display is added, removed or changed. */
public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    @Override
    public void onDisplayAdded(int displayId) {
        DisplayTracker.executor.submit(new TaskRunnable(11));
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        DisplayTracker.executor.submit(new TaskRunnable(11));
    }

    @Override
    public void onDisplayChanged(int displayId) {
        DisplayTracker.executor.submit(new TaskRunnable(11));
    }
}
