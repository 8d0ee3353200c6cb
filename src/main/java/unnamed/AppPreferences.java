package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's session preferences (file user_session_prefs): premium state written by billing,
 * session counters, board and playbook settings and the "don't show again" flags.
 * prefs, preferences and sharedPreferences are the same SharedPreferences.
 */
public class AppPreferences {
    public static final String FILE_NAME = "user_session_prefs";

    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        this(context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE));
    }

    public AppPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
        this.preferences = prefs;
        this.sharedPreferences = prefs;
    }

    /** Premium is any of the purchases billing records: the premium version, lifetime or subscription. */
    public final boolean isPremium() {
        return prefs.getBoolean("user_premium", false) || isPro();
    }

    /** Coach Pro: the lifetime purchase or a running subscription. */
    public final boolean isPro() {
        return prefs.getBoolean("user_subscriber", false) || prefs.getBoolean("user_premium_full", false);
    }

    public final boolean hasPremium() {
        return isPremium();
    }

    /** Ads are shown only to users without premium. */
    public final boolean isAdFree() {
        return isPremium();
    }

    /** Managing teams and positions is unlocked by premium. */
    public final boolean isUnlocked() {
        return isPremium();
    }

    public final int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public final void setInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    public final Object getValue(String key) {
        return prefs.getAll().get(key);
    }

    /** Records that the reset-board confirmation has been shown. */
    public final void setResetDialogShown(boolean shown) {
        prefs.edit().putBoolean("reset_dialog_shown", shown).apply();
    }
}
