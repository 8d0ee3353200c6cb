package unnamed;

/**
 * Mutable values from which Settings2 is built.
 */
public final class SettingsBuilder {
    public boolean useCache;
    public boolean useNetwork;
    public boolean useLogging;
    public int retryLimit;

    public final Settings2 init() {
        return new Settings2(this);
    }
}
