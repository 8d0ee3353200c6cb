package unnamed;

/**
 * Stroke widths of drawn lines.
 */
public final class StrokeUtils {

    private StrokeUtils() {
    }

    /** Thickness 0 is the base line width; each step up (to 3) adds half of it. */
    public static float strokeWidthFor(int lineWidth, int thickness) {
        return lineWidth * (1.0F + 0.5F * thickness);
    }
}
