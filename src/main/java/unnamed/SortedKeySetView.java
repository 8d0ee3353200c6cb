/*
 * Sorted-set view of a sorted map's keys, tied to a multimap. Ordering, first and last come
 * straight from the map, so first and last throw on an empty map. Each range method wraps the
 * matching head, sub or tail map in a new view with the same multimap, so ranges stay backed by
 * the original map.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends SortedSetView implements SortedSet {
    public final MultiMap multimap;

    public SortedKeySetView(MultiMap multimap, SortedMap map) {
        super(multimap, map);
        Objects.requireNonNull(multimap);
        this.multimap = multimap;
    }

    @Override
    public final Comparator comparator() {
        return getMap().comparator();
    }

    @Override
    public final Object first() {
        return getMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        // Following SortedMap, headSet excludes toElement, while tailSet includes fromElement.
        SortedMap headMap = getMap().headMap(toElement);
        return new SortedKeySetView(this.multimap, headMap);
    }

    @Override
    public final Object last() {
        return getMap().lastKey();
    }

    public SortedMap getMap() {
        return (SortedMap) map;
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        SortedMap subMap = getMap().subMap(fromElement, toElement);
        return new SortedKeySetView(this.multimap, subMap);
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        SortedMap tailMap = getMap().tailMap(fromElement);
        return new SortedKeySetView(this.multimap, tailMap);
    }
}
