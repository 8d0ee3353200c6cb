package unnamed;

/** The EES config of one app, as the measurement's config cache (ConfigCache) holds it. */
public final class jk5 {
    public final String appId;
    public final byte[] config;

    public jk5(String appId, byte[] config) {
        this.appId = appId;
        this.config = config;
    }
}
