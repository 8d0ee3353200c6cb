package unnamed;

/** Posted when the settings pick another player marker size. */
public class PlayerSizeEvent {
    public final int size;

    public PlayerSizeEvent(int size) {
        this.size = size;
    }
}
