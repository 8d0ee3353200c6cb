package unnamed;

import java.util.HashMap;

/**
 * The mediation adapters known by class name, with their versions.
 */
public final class AdapterRegistry {
    private final HashMap<String, AdapterInfo> adapters = new HashMap<>();

    public synchronized void register(AdapterInfo adapter) {
        adapters.put(adapter.name, adapter);
    }

    /** The adapter registered under the class name, or null. */
    public synchronized AdapterInfo lookup(String className) {
        return adapters.get(className);
    }
}
