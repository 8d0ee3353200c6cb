package unnamed;

/**
 * The operating system a report was made on: platform, version, build version and whether the
 * device is jailbroken.
 */
public final class PlatformInfoValue extends PlatformInfo {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public PlatformInfoValue(int platform, String version, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }
}
