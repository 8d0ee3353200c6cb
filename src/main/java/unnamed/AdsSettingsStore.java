package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ads settings kept on the device (paid publisher option, vendor-scoped ids and their
 * creation times), in the app's "ads_settings" preferences. One shared instance.
 */
public final class AdsSettingsStore {
    public static AdsSettingsStore instance;
    public final SharedPreferences preferences;

    public AdsSettingsStore(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("ads_settings", Context.MODE_PRIVATE);
    }

    public void putBoolean(boolean value, String key) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
