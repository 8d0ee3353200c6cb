package fieldstyle;

import com.ralsarex.coachboard.R;

/**
 * The small field pictures of board settings' field-type previews, for the first sport's fields.
 */
public final class FieldResources {
    private FieldResources() {
    }

    /**
     * The lines picture of a field type (1 full, 2 half, 3 outer lines only, 4 empty, 5 the other
     * half) on a board colour. The white board (colour 1) gets the dark lines; the empty field has
     * no picture.
     */
    public static int imageResourceFor(int fieldType, int boardColor) {
        boolean dark = boardColor == 1;
        switch (fieldType) {
            case 1:
                return dark ? R.drawable.small_clear_field_full_dark_0 : R.drawable.small_clear_field_full_0;
            case 2:
                return dark ? R.drawable.small_clear_field_half_dark_0 : R.drawable.small_clear_field_half_0;
            case 3:
                return dark ? R.drawable.small_clear_field_lines_only_dark : R.drawable.small_clear_field_lines_only;
            case 5:
                return dark ? R.drawable.small_clear_field_half_dark2_0 : R.drawable.small_clear_field_half2_0;
            default:
                return 0;
        }
    }
}
