/*
 * List view over the source table that pairs the key and value at each index into a new immutable
 * entry. Its size follows the values, so the key list must be at least as long.
 */
package unnamed;

import java.util.AbstractMap;

public final class PairEntryList extends IndexedList {
    public final ParallelData source;

    public PairEntryList(ParallelData parallelData) {
        super(2);
        this.source = parallelData;
    }

    @Override
    public final Object get(int i) {
        return new AbstractMap.SimpleImmutableEntry<>(this.source.table.keyColumn.keys.get(i), this.source.table.values.get(i));
    }

    @Override
    public final int size() {
        return this.source.table.values.size();
    }
}
