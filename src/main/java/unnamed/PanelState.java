package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/** One panel of a window (the options menu or a context panel): its feature id and its menu. */
public final class PanelState {
    public final int featureId;
    public MenuBuilder menu;
    public boolean isOpen;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
