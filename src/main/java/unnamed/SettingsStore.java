package unnamed;

import android.content.SharedPreferences;

/**
 * The app settings store: the settings_prefs preferences, set by ProviderFactory (id 1) after
 * construction.
 */
public final class SettingsStore {
    public SharedPreferences preferences;

    public SettingsStore() {
    }
}
