package unnamed;

/** Posted when the settings pick another field colour. */
public class BoardColorEvent {
    public final int color;

    public BoardColorEvent(int color) {
        this.color = color;
    }
}
