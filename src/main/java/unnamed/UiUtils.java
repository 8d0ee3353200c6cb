package unnamed;

import android.animation.Animator;
import android.content.Context;

/**
 * Small view helpers of the main screen.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /** Sets the tooltip's text size (unit as in TypedValue) and returns the text of the string resource. */
    public static String tooltipText(TooltipBuilder builder, int unit, float size, Context context, int resId) {
        builder.tooltip.setTextSize(unit, size);
        return context.getString(resId);
    }

    public static void setTiming(Animator animator, long duration, long delay) {
        animator.setDuration(duration);
        animator.setStartDelay(delay);
    }

    /** From base, back toward b by the distance from b to a over divisor: base - (a - b) / divisor. */
    public static float offset(float a, float b, float divisor, float base) {
        return base - (a - b) / divisor;
    }
}
