package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Current flag values: a value set for a key, else the key's default. */
public final class FlagStore {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public Object get(BooleanFlagKey key) {
        Object value = values.get(key.name);
        return value != null ? value : key.defaultValue;
    }

    public Object getValue(BooleanFlagKey key) {
        return get(key);
    }

    public void set(BooleanFlagKey key, Object value) {
        values.put(key.name, value);
    }
}
