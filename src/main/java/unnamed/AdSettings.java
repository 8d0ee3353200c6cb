package unnamed;

/** The one settings object of the ads code; its flag store is reachable as flags and as flagStore. */
public final class AdSettings {
    public static final AdSettings instance = new AdSettings();

    public final FlagStore flags = new FlagStore();
    public final FlagStore flagStore = flags;

    private AdSettings() {
    }
}
