package unnamed;

/** Posted when the settings show or hide the ball on the board. */
public class BallVisibilityEvent {
    public boolean visible;

    public BallVisibilityEvent() {
    }

    public BallVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
