package unnamed;

import android.content.Context;

/**
 * Keeps the line picker's last choices in the "line_settings" preferences: key 1 the line type,
 * 2 the thickness, 3 the colour.
 */
public final class Log2 {
    private Log2() {
    }

    public static void log(Context context, int value, int key) {
        context.getSharedPreferences("line_settings", 0).edit().putInt(String.valueOf(key), value).apply();
    }
}
