package unnamed;

/** A named flag with its value type and default value (LogFlags). */
public final class FlagDefinition {
    public final String name;
    public final Class type;
    public final Object defaultValue;
    public final boolean overridable;

    public FlagDefinition(String name, Class type, Object defaultValue, boolean overridable) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.overridable = overridable;
    }
}
