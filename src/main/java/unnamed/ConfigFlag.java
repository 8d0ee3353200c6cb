package unnamed;

/**
 * A named configuration flag of the ads SDK: its key, its value kind and its default value.
 */
public final class ConfigFlag {
    public final String key;
    public final int kind;
    public final Object defaultValue;

    public ConfigFlag(String key, int kind, Object defaultValue) {
        this.key = key;
        this.kind = kind;
        this.defaultValue = defaultValue;
    }
}
