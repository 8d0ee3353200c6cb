package unnamed;

/**
 * A named ad flag with its default; read gives the current value from the runtime's flag reader.
 */
public final class Flag {
    public final String name;
    public final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object read() {
        return AdsConfig.INSTANCE.flagReader.get(this);
    }
}
