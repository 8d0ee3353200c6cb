/*
 * Holds one concurrent map in a single shared instance, alongside a shared constant key.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class Cache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final StringKey EMPTY_KEY = new StringKey("");
    public static final Cache INSTANCE = new Cache();
}
