package unnamed;

/**
 * Remote config settings: duration is the minimum interval between two fetches from the server,
 * in seconds.
 */
public final class ConfigSettings {
    public long duration = 43200L;
}
