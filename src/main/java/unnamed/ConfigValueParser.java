/*
 * Holds an active and a defaults RemoteConfigStore, a set of listeners and an executor. getString
 * reads one key from a store's current container. notifyListeners hands each registered listener
 * the key and that container as its own task on the executor. The patterns match
 * case-insensitively, and FALSE_PATTERN's last alternative is empty, so an empty string also
 * counts as false.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

/**
 * Reads parameter values: the active set first, then the defaults. Listeners are told which
 * active values were read.
 */
public final class ConfigValueParser {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final RemoteConfigStore activeStore;
    public final RemoteConfigStore defaultsStore;
    public final Executor executor;
    private final Set<BiConsumer<String, ConfigDefaults>> listeners = new HashSet<>();

    public ConfigValueParser(Executor executor, RemoteConfigStore activeStore, RemoteConfigStore defaultsStore) {
        this.executor = executor;
        this.activeStore = activeStore;
        this.defaultsStore = defaultsStore;
    }

    /** The value of key in the store's set, or null when the store or the key is empty. */
    public static String getString(RemoteConfigStore store, String key) {
        ConfigDefaults container = store.current();
        if (container == null) {
            return null;
        }
        // has is checked first, so an absent key gives null directly, just as a missing container
        // does.
        return container.values.has(key) ? container.values.optString(key, null) : null;
    }

    public static void logWrongType(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    public void addListener(BiConsumer<String, ConfigDefaults> listener) {
        // The set is guarded by its own monitor here and in notifyListeners, so a listener added
        // during a notification can't disturb the iteration.
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void notifyListeners(String key, ConfigDefaults container) {
        if (container == null) {
            return;
        }
        synchronized (listeners) {
            for (BiConsumer<String, ConfigDefaults> listener : listeners) {
                // Each listener gets a separate executor task, so listeners may run after this
                // method returns. A null container notifies no one.
                executor.execute(() -> listener.accept(key, container));
            }
        }
    }
}
