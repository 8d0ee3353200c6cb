package unnamed;

/** The key of one settings flag and the value it has while nothing sets it (Boolean, Integer or Long). */
public final class BooleanFlagKey {
    public final String name;
    public final Object defaultValue;

    public BooleanFlagKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
