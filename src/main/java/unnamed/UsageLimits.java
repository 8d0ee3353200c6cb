package unnamed;

import android.content.SharedPreferences;

/**
 * The free limits of the chat, read from the session preferences: plays shared so far
 * (shared_boards_count) and whether sharing is unlimited (a subscription or full premium).
 */
public final class UsageLimits {
    public final SharedPreferences prefs;

    public UsageLimits(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final int getCount(String key) {
        return this.prefs.getInt(key, 0);
    }

    public final void setCount(String key, int value) {
        this.prefs.edit().putInt(key, value).apply();
    }

    public final boolean isProUser() {
        return this.prefs.getBoolean("user_premium", false) || hasUnlimitedSharing();
    }

    public final boolean hasUnlimitedSharing() {
        return this.prefs.getBoolean("user_subscriber", false) || this.prefs.getBoolean("user_premium_full", false);
    }
}
