package unnamed;

import android.content.Context;

import java.io.IOException;

/**
 * Base of the lifecycles of an id kept in preferences: the preference keys of the id and of its
 * creation time, and the name of the implementing class. Both keys live in the shared ads
 * settings store.
 */
public abstract class PersistentIdLifecycle {
    public final Context context;
    public final String idKey;
    public final String creationTimeKey;
    public final String className;
    public final AdsSettingsStore store;

    public PersistentIdLifecycle(Context context, String idKey, String creationTimeKey, String className) {
        this.context = context;
        this.idKey = idKey;
        this.creationTimeKey = creationTimeKey;
        this.className = className;
        synchronized (AdsSettingsStore.class) {
            if (AdsSettingsStore.instance == null) {
                AdsSettingsStore.instance = new AdsSettingsStore(context);
            }
            this.store = AdsSettingsStore.instance;
        }
    }

    /**
     * Removes the stored creation time (true) or the stored id (false). Fails with IOException when
     * the preferences could not be written.
     */
    public final void clearStored(boolean creationTime) throws IOException {
        String key = creationTime ? this.creationTimeKey : this.idKey;
        if (!this.store.preferences.edit().remove(key).commit()) {
            throw new IOException("Could not remove " + key + " for " + this.className);
        }
    }
}
