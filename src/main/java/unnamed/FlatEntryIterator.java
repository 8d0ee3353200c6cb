/*
 * Flattens a multimap whose keys map to value sets into one key-value entry per value. It walks
 * the map's entries in list order and, within each entry, steps through that entry's value set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;

public final class FlatEntryIterator extends FlatIterator {
    public final EntryListIterator entries;
    public Object key;
    public FlatIterator valueIterator;

    public FlatEntryIterator(ImmutableMapMultimap map) {
        super(6);
        Objects.requireNonNull(map);
        this.entries = map.map.entrySet().asList().listIterator(0);
        this.key = null;
        this.valueIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.valueIterator.hasNext() || this.entries.hasNext();
    }

    @Override
    public final Object next() {
        // A new map entry is fetched only when the current value iterator is exhausted; the empty
        // iterator set in the constructor forces this on the first call.
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            this.key = entry.getKey();
            this.valueIterator = ((ValueSet) entry.getValue()).iterator();
        }
        Object obj = this.key;
        Objects.requireNonNull(obj);
        return new AbstractMap.SimpleImmutableEntry(obj, this.valueIterator.next());
    }

}
