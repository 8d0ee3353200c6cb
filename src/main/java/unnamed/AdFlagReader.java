package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Current flag values: an override set by name, else the flag's default.
 */
public final class AdFlagReader {
    public final ConcurrentHashMap<String, Object> overrides = new ConcurrentHashMap<>();

    public Object get(Flag flag) {
        Object value = overrides.get(flag.name);
        return value != null ? value : flag.defaultValue;
    }
}
