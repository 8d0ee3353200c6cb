package unnamed;

import android.content.Context;

/**
 * Base of the lifecycles of an id kept in preferences: the preference keys of the id and of its
 * creation time, and the name of the implementing class.
 */
public abstract class PersistentIdLifecycle {
    public final Context context;
    public final String idKey;
    public final String creationTimeKey;
    public final String className;
    public final AdsSettingsStore settings;

    public PersistentIdLifecycle(Context context, String idKey, String creationTimeKey, String className) {
        this.context = context;
        this.idKey = idKey;
        this.creationTimeKey = creationTimeKey;
        this.className = className;
        // The shared ads settings store holds the id and its creation time.
        synchronized (AdsSettingsStore.class) {
            if (AdsSettingsStore.instance == null) {
                AdsSettingsStore.instance = new AdsSettingsStore(context);
            }
            this.settings = AdsSettingsStore.instance;
        }
    }

    /** Removes the stored id (false) or its creation time (true). */
    public final void c(boolean creationTime) {
        settings.remove(creationTime ? creationTimeKey : idKey);
    }
}
