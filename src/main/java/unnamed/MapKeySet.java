/*
 * Set view over a MapStorage's keys, so changes through the set change the map and the reverse.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet extends AbstractSetBase implements Serializable {
    /**
     * Shared empty instance backed by MapStorage.EMPTY_STORAGE.
     */
    public static final MapKeySet EMPTY = new MapKeySet(MapStorage.EMPTY_STORAGE);
    public final MapStorage map;

    public MapKeySet() {
        this(new MapStorage());
    }

    @Override
    public final boolean add(Object obj) {
        // insertKey returns a negative value when the key already exists, so a duplicate add
        // returns false.
        return this.map.insertKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Throws NullPointerException on a null collection before any check or change.
        collection.getClass();
        // Checked first, so bulk changes on read-only storage fail before any element is touched.
        this.map.ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public final int size() {
        return this.map.count;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Passes mode 1 to KeyIterator so iteration walks keys.
        return new KeyIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        MapStorage mapStorage = this.map;
        mapStorage.ensureMutable();
        // A missing key gives a negative index, and remove returns false without changing storage.
        int indexOfKey = mapStorage.indexOfKey(obj);
        if (indexOfKey < 0) {
            return false;
        }
        mapStorage.removeAt(indexOfKey);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.ensureMutable();
        return super.retainAll(collection);
    }

    public MapKeySet(MapStorage mapStorage) {
        super(0);
        mapStorage.getClass();
        this.map = mapStorage;
    }
}
