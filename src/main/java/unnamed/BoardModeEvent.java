package unnamed;

/** Posted when the settings pick another field type (full, half, lines only...). */
public class BoardModeEvent {
    public final int mode;

    public BoardModeEvent(int mode) {
        this.mode = mode;
    }
}
