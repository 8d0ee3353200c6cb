package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The onboarding hints already seen (hint_* = 1) and the global switch dont_show_hints, kept in
 * the session preferences. get/getInt read a flag (0 when absent); set/put/putInt take the value
 * first and then the key.
 */
public final class HintStore {
    public final SharedPreferences prefs;

    public HintStore(Context context) {
        this.prefs = context.getSharedPreferences(AppPreferences.FILE_NAME, Context.MODE_PRIVATE);
    }

    public int get(String key) {
        return prefs.getInt(key, 0);
    }

    public int getInt(String key) {
        return get(key);
    }

    public void set(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    public void put(int value, String key) {
        set(value, key);
    }

    public void putInt(int value, String key) {
        set(value, key);
    }
}
