package unnamed;

/** Posted to ask for the shape and colour picker of a team, with its current shape and colour. */
public class ColorPickerRequestEvent {
    public final int team;
    public final int shape;
    public final int color;

    public ColorPickerRequestEvent(int team, int shape, int color) {
        this.team = team;
        this.shape = shape;
        this.color = color;
    }
}
