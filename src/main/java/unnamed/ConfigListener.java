package unnamed;

import java.util.HashMap;

/** Told when the ads debug settings change: the new settings by key (SettingsUpdater). */
public interface ConfigListener {
    void onConfigChanged(HashMap settings);
}
