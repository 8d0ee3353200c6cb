package unnamed;

/** Posted when the settings pick another player marker style. */
public class PlayerStyleEvent {
    public final int style;

    public PlayerStyleEvent(int style) {
        this.style = style;
    }
}
