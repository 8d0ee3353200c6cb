package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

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

    /** Coach Pro access, which the paywall sells. */
    public final boolean hasAccess() {
        return isPro();
    }

    /** The team plan is the Coach Pro subscription (the one-time purchases are solo plans). */
    public final boolean hasTeamPlan() {
        return prefs.getBoolean("user_subscriber", false);
    }

    /** The team features (messenger, sync) need an upgrade while there is no team plan. */
    public final boolean isUpgradeRequired() {
        return !hasTeamPlan();
    }

    /**
     * The paywall's offer for this user, as UpgradeDialog.show takes it: the team offer (2) while
     * there is a team plan, as UpgradeDialog.showIfNeeded gives subscribers, else the default (4).
     */
    public final int getPremiumOffer() {
        return hasTeamPlan() ? 2 : 4;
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

    /** A list of ids stored as a JSON array string; empty when absent or unreadable. */
    public final ArrayList<Integer> getIntList(String key) {
        ArrayList<Integer> list = new ArrayList<>();
        String stored = prefs.getString(key, null);
        if (stored == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getInt(i));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }

    public final void putInt(int value, String key) {
        setInt(value, key);
    }

    public final Object getValue(String key) {
        return prefs.getAll().get(key);
    }

    /**
     * Records that the board was reset (cleared, or replaced by a shared board). Nothing in the
     * app reads this flag back.
     */
    public final void reset(boolean reset) {
        prefs.edit().putBoolean("board_reset", reset).apply();
    }

    /**
     * Records that the board is active (the last board is being restored on start). Nothing in
     * the app reads this flag back.
     */
    public final void setActive(boolean active) {
        prefs.edit().putBoolean("board_active", active).apply();
    }

    /** Records that the reset-board confirmation has been shown. */
    public final void setResetDialogShown(boolean shown) {
        prefs.edit().putBoolean("reset_dialog_shown", shown).apply();
    }
}
