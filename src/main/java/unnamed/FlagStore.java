package unnamed;

/** Current flag values. Nothing here overrides a flag, so each key gives its default. */
public final class FlagStore {
    public Object get(BooleanFlagKey key) {
        return key.defaultValue;
    }

    public Object getValue(BooleanFlagKey key) {
        return get(key);
    }
}
