package unnamed;

import androidx.collection.LruCache;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Map;

/**
 * The measurement's cache of the apps' EES configs (20 apps at most): on a miss the app's config is
 * read from the measurement's store, parsed and kept by the config manager (hp7).
 */
public final class ConfigCache extends LruCache<Object, Object> {
    public final hp7 parent;

    public ConfigCache(hp7 parent) {
        super(20);
        this.parent = parent;
    }

    @Override
    public final Object create(Object obj) {
        String appId = (String) obj;
        Preconditions.checkNotEmpty(appId);
        hp7 owner = this.parent;
        owner.Z1();
        Preconditions.checkNotEmpty(appId);
        xp6 store = owner.b.c;
        Preconditions.checkNotNull(store);
        ProfileManager stored = store.f2(appId);
        if (stored == null) {
            return null;
        }
        va7 log = ((gr7) owner.a).f;
        gr7.h(log);
        log.N.f(appId, "Populate EES config from database on cache miss. appId");
        owner.f2(appId, owner.g2(appId, (byte[]) stored.primary));
        LruCache cache = owner.K;
        // Copy the cache entries under its lock before reading the new value.
        Map snapshot = cache.snapshot();
        return (jk5) snapshot.get(appId);
    }
}
