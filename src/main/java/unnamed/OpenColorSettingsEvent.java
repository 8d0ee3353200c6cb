package unnamed;

/** Posted to open the shape and colour picker for a team being edited. */
public class OpenColorSettingsEvent {
    public final int shape;
    public final int color;

    public OpenColorSettingsEvent(int shape, int color) {
        this.shape = shape;
        this.color = color;
    }
}
