package unnamed;

/** The settings an ItemState reports: enabled, visible, selected and its style. */
public class ItemConfig {
    public boolean enabled;
    public boolean visible;
    public boolean selected;
    public ItemStyle style;
}
