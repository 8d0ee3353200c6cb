package unnamed;

/**
 * The ad code's configuration: its flag reader.
 */
public final class AdsConfig {
    public static final AdsConfig INSTANCE = new AdsConfig();
    public final AdFlagReader flagReader = new AdFlagReader();

    private AdsConfig() {
    }
}
