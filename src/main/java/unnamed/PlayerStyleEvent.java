package unnamed;

/**
 * Posted when the player marker style is picked in the board settings.
 */
public final class PlayerStyleEvent {
    public int style;


    public PlayerStyleEvent(int style) {
        this.style = style;
    }
}
