package unnamed;

import com.ralsarex.coachboard.R;

/**
 * The tiled grass pattern of each field colour stored under PARAMETER_BOARD_COLOR: 1 white, 2
 * gray, 3 the original green, 4 to 7 the other greens, 8 dark gray. Unknown colours get the
 * original green.
 */
public final class BoardPatterns {
    private BoardPatterns() {
    }

    public static int forTheme(int color) {
        switch (color) {
            case 1:
                return R.drawable.field_pattern_white;
            case 2:
                return R.drawable.field_pattern_gray;
            case 4:
                return R.drawable.field_pattern_orginal2;
            case 5:
                return R.drawable.field_pattern_orginal3;
            case 6:
                return R.drawable.field_pattern_orginal4;
            case 7:
                return R.drawable.field_pattern_orginal5;
            case 8:
                return R.drawable.field_pattern_gray2;
            default:
                return R.drawable.field_orginal;
        }
    }
}
