package unnamed;

/**
 * Posted when the board grid is switched on or off in the board settings.
 */
public final class GridModeEvent {
    public boolean enabled;


    public GridModeEvent() {
    }

    public GridModeEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
