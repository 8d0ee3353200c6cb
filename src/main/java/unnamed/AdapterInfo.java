package unnamed;

/**
 * A mediation adapter: its class name, its own version and the version of the network SDK it
 * wraps (either may be null).
 */
public final class AdapterInfo {
    public final String name;
    public final VersionInfo version;
    public final VersionInfo sdkVersion;

    public AdapterInfo(String name, VersionInfo version, VersionInfo sdkVersion) {
        this.name = name;
        this.version = version;
        this.sdkVersion = sdkVersion;
    }
}
