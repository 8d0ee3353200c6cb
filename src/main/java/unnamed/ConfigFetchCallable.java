/*
 * Stores a new minimum fetch interval in the fetcher's metadata when run on an executor. Call
 * returns no value.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Stores new remote config settings on the config executor.
 */
public final class ConfigFetchCallable implements Callable<Void> {
    public final int kind;
    public final RemoteConfigInstance config;
    public final ConfigSettings settings;

    public ConfigFetchCallable(int kind, RemoteConfigInstance config, ConfigSettings settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // setConfigSettings persists only settings.duration, and it writes under the metadata's
        // lock.
        config.fetcher.metadata.setConfigSettings(settings);
        return null;
    }
}
