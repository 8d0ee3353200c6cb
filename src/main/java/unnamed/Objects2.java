package unnamed;

import android.graphics.Color;

/**
 * The line colour palette of boards and of the board-share format: index 0 black, 1 red, 2 blue,
 * 3 yellow (the colours the line picker offers).
 */
public final class Objects2 {
    private static final int[] LINE_COLORS = {Color.BLACK, Color.RED, Color.BLUE, Color.YELLOW};

    private Objects2() {
    }

    /**
     * The colour of a palette index; an unknown index gives black.
     */
    public static int lineColor(int index) {
        if (index < 0 || index >= LINE_COLORS.length) {
            return LINE_COLORS[0];
        }
        return LINE_COLORS[index];
    }

    /**
     * The palette index of a line colour; a colour outside the palette gives 0 (black).
     */
    public static int colorToJson(int color) {
        for (int i = 0; i < LINE_COLORS.length; i++) {
            if (LINE_COLORS[i] == color) {
                return i;
            }
        }
        return 0;
    }
}
