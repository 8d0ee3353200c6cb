package unnamed;

/**
 * Posted when the field lines (full, half, zones...) are picked in the board settings.
 */
public final class BoardModeEvent {
    public int mode;


    public BoardModeEvent(int mode) {
        this.mode = mode;
    }
}
