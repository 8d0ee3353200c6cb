package unnamed;

/**
 * Posted when the field colour is picked in the board settings.
 */
public final class BoardColorEvent {
    public int color;


    public BoardColorEvent(int color) {
        this.color = color;
    }
}
