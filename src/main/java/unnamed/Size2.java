package unnamed;

/** A width and height in pixels, with the kind of size it is (2: a screen or video frame size). */
public final class Size2 {
    public final int width;
    public final int height;
    public final int kind;

    public Size2(int width, int height, int kind) {
        this.width = width;
        this.height = height;
        this.kind = kind;
    }
}
