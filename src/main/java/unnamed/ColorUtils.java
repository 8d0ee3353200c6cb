package unnamed;

import android.graphics.Color;

/**
 * The shape colour palette of the board-share format: 0 transparent, 1 white, 2 black, 3 red,
 * 4 royal blue (65,105,225), 5 green.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** The palette colour of index with the given alpha (0..1); index 0 stays fully transparent. */
    public static int colorFromIndex(int index, float alpha) {
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255);
        switch (index) {
            case 0:
                return Color.TRANSPARENT;
            case 1:
                return Color.argb(a, 255, 255, 255);
            case 2:
                return Color.argb(a, 0, 0, 0);
            case 3:
                return Color.argb(a, 255, 0, 0);
            case 4:
                return Color.argb(a, 65, 105, 225);
            default:
                return Color.argb(a, 0, 255, 0);
        }
    }
}
