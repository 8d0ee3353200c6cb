/*
 * Immutable snapshot of four options copied from a SettingsBuilder. The static block builds and
 * initializes one builder when the class loads.
 */
package unnamed;

public final class Settings2 {
    public Settings2(SettingsBuilder builder) {
        useCache = builder.useCache;
        useNetwork = builder.useNetwork;
        useLogging = builder.useLogging;
        retryLimit = builder.retryLimit;
    }

    public final boolean useCache;
    public final boolean useNetwork;
    public final boolean useLogging;
    public final int retryLimit;

    static {
        new SettingsBuilder().init();
    }

}
