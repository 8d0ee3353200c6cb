package unnamed;

/** Something switched on or off. */
public interface ToggleTarget {
    void setActiveState(boolean active);
}
