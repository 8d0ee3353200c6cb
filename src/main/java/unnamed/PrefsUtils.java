package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last shape settings, kept between uses of the shape dialog: key 1 sides, 2 border style,
 * 3 border thickness, 4 fill colour, 5 fill alpha (0 to 1). All are read back as floats.
 */
public final class PrefsUtils {
    private static final String FILE = "shape_settings";

    private PrefsUtils() {
    }

    private static float defaultValue(int key) {
        switch (key) {
            case 1:
                return 4.0F;
            case 3:
                return 2.0F;
            case 4:
                return android.graphics.Color.WHITE;
            case 5:
                return 0.5F;
            default:
                return 0.0F;
        }
    }

    public static float get(Context context, int key) {
        SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String name = "shape_" + key;
        if (key == 5) {
            return prefs.getFloat(name, defaultValue(key));
        }
        return prefs.getInt(name, (int) defaultValue(key));
    }

    public static void save(Object value, int key, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
        String name = "shape_" + key;
        if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        } else {
            editor.putInt(name, ((Number) value).intValue());
        }
        editor.apply();
    }
}
