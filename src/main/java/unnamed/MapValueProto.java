/*
 * Holds an ordered map of field names to values. newBuilder starts from an empty LinkedHashMap
 * that MapValueBuilder fills, while the shared default instance wraps an immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map value: field names to values, in the order they were put.
 */
public final class MapValueProto {
    private static final MapValueProto DEFAULT_INSTANCE = new MapValueProto(Collections.emptyMap());

    final Map fields;

    MapValueProto(Map fields) {
        this.fields = fields;
    }

    public static MapValueProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MapValueBuilder newBuilder() {
        return new MapValueBuilder(new MapValueProto(new LinkedHashMap()));
    }

    /**
     * Returns a read-only view over fields rather than a copy, so put calls through it fail.
     */
    public final Map getFieldsMap() {
        return Collections.unmodifiableMap(this.fields);
    }

    public final Map getFields() {
        return getFieldsMap();
    }
}
