package unnamed;

import java.util.HashMap;

/**
 * Reads the header of a stored entry: the entry kind for each header code.
 */
public final class EntryParser {
    public static final HashMap TYPES_BY_CODE = new HashMap();

    static {
        for (EntryType type : EntryType.values()) {
            TYPES_BY_CODE.put(type.code, type);
        }
    }

    private EntryParser() {
    }
}
