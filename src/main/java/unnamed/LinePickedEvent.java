package unnamed;

/**
 * Posted by the line picker with the chosen line type, colour and thickness.
 */
public final class LinePickedEvent {
    public final int lineType;
    public final int color;
    public final int thickness;


    public LinePickedEvent(int lineType, int color, int thickness) {
        this.lineType = lineType;
        this.color = color;
        this.thickness = thickness;
    }
}
