package unnamed;

import android.view.Menu;
import android.view.Window;

/** The menu panels of an activity window and the window's callback they report to. */
public class WindowDelegate {
    public final Window window;
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
        if (panel != null && menu == null) {
            menu = panel.menu;
        }
        // Only an open panel is reported; the window callback hears of it unless the window is gone.
        if ((panel == null || panel.isOpen) && !destroyed) {
            Window.Callback callback = window.getCallback();
            if (callback != null) {
                callback.onPanelClosed(featureId, menu);
            }
        }
    }

    public void closePanel(PanelState panel, boolean report) {
        if (report && panel.featureId == 0 && panel.menu != null) {
            callOnPanelClosed(panel.featureId, panel, null);
        }
        panel.isOpen = false;
    }
}
