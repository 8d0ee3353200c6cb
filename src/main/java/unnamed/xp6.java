package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The measurement's store of the apps' configs, kept in memory: each app's config bytes with the
 * ETag they came with.
 */
public final class xp6 {
    private final Map<String, ProfileManager> rows = new HashMap<>();

    public synchronized void put(String appId, byte[] config, String eTag) {
        rows.put(appId, new ProfileManager(28, config, eTag));
    }

    /** The app's stored config (primary: its bytes, secondary: its ETag), or null when none is stored. */
    public synchronized ProfileManager f2(String appId) {
        return rows.get(appId);
    }
}
