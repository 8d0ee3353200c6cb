/*
 * Map.Entry over one slot of a CompactMap. The key is fixed at construction, while the slot index
 * is a cached guess that updateIndex revalidates before each array read; when the map has a
 * delegate, reads and writes go to it by key instead.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class ArrayMapEntry implements Map.Entry {
    public final CompactMap map;
    public final Object key;
    /**
     * Treated as absent when it is -1.
     */
    public int index;

    public ArrayMapEntry(CompactMap compactMap, int i) {
        Objects.requireNonNull(compactMap);
        this.map = compactMap;
        this.key = compactMap.keyArray()[i];
        this.index = i;
    }

    // Re-resolves the cached index when the backing arrays have shifted.
    public final void updateIndex() {
        // For example, an entry made at slot 3 whose key now sits at slot 2 sees keyArray()[3]
        // differ, so indexOf is asked again; the size test keeps a stale index within size().
        if (this.index == -1 || this.index >= this.map.size() || !Objects.equals(this.key, this.map.keyArray()[this.index])) {
            this.index = this.map.indexOf(this.key);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Matches any Map.Entry with an equal key and value, whatever kind of map it comes from.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        Map delegate = this.map.delegateOrNull();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        updateIndex();
        int i = this.index;
        if (i == -1) {
            return null;
        }
        return this.map.valueArray()[i];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        Object value = getValue();
        // Key hash XOR value hash, with nulls counting as 0, consistent with equals.
        return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        CompactMap compactMap = this.map;
        Map delegate = compactMap.delegateOrNull();
        Object key = this.key;
        if (delegate != null) {
            return delegate.put(key, obj);
        }
        updateIndex();
        int i = this.index;
        // A key no longer in the arrays is re-inserted through put, which reports no previous
        // value.
        if (i == -1) {
            compactMap.put(key, obj);
            return null;
        }
        Object oldValue = compactMap.valueArray()[i];
        int i2 = this.index;
        compactMap.valueArray()[i2] = obj;
        return oldValue;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(getKey());
        String valueOf2 = String.valueOf(getValue());
        int length = valueOf.length();
        int length2 = valueOf2.length();
        // Room for the key, "=" and the value, e.g. 2 + 1 + 1 = 4 for ab=c.
        StringBuilder stringBuilder = new StringBuilder((length + 1) + length2);
        return StringConcat.appendAndBuild(stringBuilder, valueOf, "=", valueOf2);
    }
}
