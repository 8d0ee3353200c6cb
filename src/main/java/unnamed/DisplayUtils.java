package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

/**
 * Display-unit conversion and the app's plain log line.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Logs message at the given android.util.Log priority. */
    public static void log(int priority, String message) {
        Log.println(priority, "CoachBoard", String.valueOf(message));
    }
}
