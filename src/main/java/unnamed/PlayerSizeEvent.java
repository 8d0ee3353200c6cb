package unnamed;

/**
 * Posted when the player size (0 large, 1 medium, 2 small) is picked in the board settings.
 */
public final class PlayerSizeEvent {
    public int size;


    public PlayerSizeEvent(int size) {
        this.size = size;
    }
}
