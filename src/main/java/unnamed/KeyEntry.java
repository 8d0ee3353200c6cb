package unnamed;

/** One key of a KeysetData: whether it is enabled and how its output is prefixed. */
public final class KeyEntry {
    public final boolean enabled;
    public final OutputPrefix prefixType;

    public KeyEntry(boolean enabled, OutputPrefix prefixType) {
        this.enabled = enabled;
        this.prefixType = prefixType;
    }
}
