package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigCache extends ResultCallback3 {
    public final hp7 parent;

    public ConfigCache(hp7 parent) {
        super(20);
        this.parent = parent;
    }

    @Override
    public final Object c(Object obj) {
        String appId = (String) obj;
        zc0.f(appId);
        hp7 owner = this.parent;
        owner.Z1();
        zc0.f(appId);
        xp6 store = owner.b.c;
        i68.S(store);
        ProfileManager stored = store.f2(appId);
        if (stored == null) {
            return null;
        }
        va7 log = ((gr7) owner.a).f;
        gr7.h(log);
        log.N.f(appId, "Populate EES config from database on cache miss. appId");
        owner.f2(appId, owner.g2(appId, (byte[]) stored.primary));
        ResultCallback3 cache = owner.K;
        LinkedHashMap snapshot;
        // Copy the cache entries under its lock before reading the new value.
        synchronized ((cq0) cache.g) {
            Set entries = ((LinkedHashMap) ((wb1) cache.f).b).entrySet();
            entries.getClass();
            int size = entries.size();
            snapshot = new LinkedHashMap<>(size);
            Iterable iterable = ((LinkedHashMap) ((wb1) cache.f).b).entrySet();
            iterable.getClass();
            for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
                snapshot.put(entry.getKey(), entry.getValue());
            }
        }
        return (jk5) snapshot.get(appId);
    }
}
