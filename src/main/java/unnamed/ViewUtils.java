package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;

/** View helpers of the screens built in code: a vertical LinearLayout, dp to px. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static LinearLayout createVerticalLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
