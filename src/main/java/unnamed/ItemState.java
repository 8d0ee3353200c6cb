/*
 * Read-only view of an ItemConfig: enabled, visible, selected and style come from the config,
 * while isPinned returns false and getLabel returns an empty string unless a subclass overrides
 * them.
 */
package unnamed;

public class ItemState {

    public final ItemConfig config;

    public ItemState(ItemConfig config) {
        this.config = config;
    }

    public boolean isPinned() {
        return false;
    }

    public boolean isEnabled() {
        return this.config.enabled;
    }

    public boolean isVisible() {
        return this.config.visible;
    }

    public boolean isSelected() {
        return this.config.selected;
    }

    public String getLabel() {
        return "";
    }

    public ItemStyle getStyle() {
        return this.config.style;
    }
}
