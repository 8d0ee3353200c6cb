package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A small cache that keeps at most capacity entries, dropping the least recently used.
 */
public final class SharedCache extends LinkedHashMap {
    public final int capacity;

    public SharedCache(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > this.capacity;
    }
}
