/*
 * Builds a MapValueProto with copy-on-write: putField calls copyOnWrite before writing, and copyOf
 * supplies the copy, a new MapValueProto over a LinkedHashMap with the same entries in the same
 * order.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Builds a MapValueProto.
 */
public final class MapValueBuilder extends AbstractByteInput {
    public MapValueBuilder(MapValueProto instance) {
        super(instance);
    }

    @Override
    protected Object copyOf(Object message) {
        return new MapValueProto(new LinkedHashMap(((MapValueProto) message).fields));
    }

    /**
     * The value comes before the key. Putting a key that is already present replaces its value and
     * keeps the key at its first insertion position.
     */
    public final void putField(ProtoValue value, String key) {
        copyOnWrite();
        ((MapValueProto) this.instance).fields.put(key, value);
    }
}
