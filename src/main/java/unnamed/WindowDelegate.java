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
        if (menu == null) {
            if (panel == null && panels != null && featureId >= 0 && featureId < panels.length) {
                panel = panels[featureId];
            }
            if (panel != null) {
                menu = panel.menu;
            }
        }
        // A panel that is not open is not reported; nor is anything once the window is destroyed.
        if (panel != null && !panel.isOpen) {
            return;
        }
        if (!destroyed) {
            Window.Callback callback = window.getCallback();
            if (callback != null) {
                callback.onPanelClosed(featureId, menu);
            }
        }
    }

    /** Closes the panel; an open one is first reported to the window callback when report is set. */
    public void closePanel(PanelState panel, boolean report) {
        if (report && panel.isOpen) {
            callOnPanelClosed(panel.featureId, panel, null);
        }
        panel.isOpen = false;
    }
}
