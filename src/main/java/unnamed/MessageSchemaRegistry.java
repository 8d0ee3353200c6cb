/*
 * Builds and caches one schema per message class, shared process-wide through INSTANCE. getSchema
 * first checks the concurrent cache. On a miss it accepts only subclasses of vq7 and fetches an
 * sr7 through vq7.s(...).v(3, null). It then chooses a schema type by a flag bit and publishes the
 * result with putIfAbsent. Any other class is passed to ErrorHelper.raise with its name.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The singleton registry caching the schema derived for each message class.
 */
public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();

    public final ConcurrentHashMap messageInfoCache = new ConcurrentHashMap<>();

    public final vr7 getSchema(Class cls) {
        ConcurrentHashMap cache = this.messageInfoCache;
        Object cached = cache.get(cls);
        if (cached == null) {
            int registryMarker = yp7.a;
            boolean isMessage = vq7.class.isAssignableFrom(cls);
            jm7 extensionSchema = null;
            if (isMessage) {
                sr7 info;
                try {
                    info = (sr7) vq7.s(cls.asSubclass(vq7.class)).v(3, null);
                } catch (Exception e) {
                    ResultFolderHandler.throwWithCause("Unable to get message info for ".concat(cls.getName()), e);
                    return null;
                }
                vr7 schema;
                // Bit 2 of info.d selects or7, built from info.a. Otherwise nr7.w receives nq7.a,
                // unless info.a() is 2: then 2 - 1 == 1 and null is passed.
                if ((info.d & 2) == 2) {
                    wp7 defaultInstance = info.a;
                    schema = new or7(defaultInstance);
                } else {
                    schema = nr7.w(info, info.a() - 1 != 1 ? nq7.a : extensionSchema);
                }
                // If two threads build a schema for the same class at once, both return the first
                // one stored, so callers share a single instance.
                vr7 existing = (vr7) cache.putIfAbsent(cls, schema);
                if (existing != null) {
                    return existing;
                }
                return schema;
            }
            ErrorHelper.raise("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
        return (vr7) cached;
    }
}
