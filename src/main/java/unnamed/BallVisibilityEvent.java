package unnamed;

/**
 * Posted when the default ball is switched on or off in the board settings.
 */
public final class BallVisibilityEvent {
    public boolean visible;


    public BallVisibilityEvent() {
    }

    public BallVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
