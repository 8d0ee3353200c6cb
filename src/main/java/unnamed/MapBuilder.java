package unnamed;

import java.util.HashMap;

/**
 * Collects map entries; DataHolder keeps a read-only copy of them.
 */
public final class MapBuilder {
    public final HashMap entries = new HashMap();
}
