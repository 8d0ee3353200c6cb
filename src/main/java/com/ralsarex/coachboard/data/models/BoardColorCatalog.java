package com.ralsarex.coachboard.data.models;

/**
 * The field colours offered in board settings, by the ids stored under PARAMETER_BOARD_COLOR:
 * 1 white, 2 gray and 3 the original green (the default) are free; the added shades 4 to 7
 * (original 2 to 5) and 8 (gray 2) are premium.
 */
public final class BoardColorCatalog {
    private BoardColorCatalog() {
    }

    public static boolean isPremiumColor(int color) {
        return color >= 4 && color <= 8;
    }
}
