/*
 * Iterates a multimap's entries by first stepping through its entries list by index, then through
 * its backing map's entry set, whose iterator is created lazily and reused. remove() deletes the
 * last returned element from whichever of the two sources it came from.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ListAndMapIterator implements Iterator {
    public final ListMultiMap owner;
    public Iterator entryIterator;
    public boolean nextCalled;
    public int index;

    public ListAndMapIterator(ListMultiMap owner) {
        this.owner = owner;
        this.index = -1;
    }

    public final Iterator getEntryIterator() {
        if (entryIterator == null) {
            entryIterator = owner.map.entrySet().iterator();
        }
        return entryIterator;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < owner.entries.size() || !owner.map.isEmpty() && getEntryIterator().hasNext();
    }

    @Override
    public final Object next() {
        nextCalled = true;
        index += 1;
        if (index < owner.entries.size()) {
            return (Map.Entry) owner.entries.get(index);
        }
        return (Map.Entry) getEntryIterator().next();
    }

    @Override
    public final void remove() {
        if (this.nextCalled) {
            this.nextCalled = false;
            int count = ListMultiMap.modCount;
            ListMultiMap listMultiMap = owner;
            listMultiMap.compact();
            // After compaction, an index inside the list removes that slot and moves the index
            // back by one. For example, with index 2 the next call returns the element that has
            // shifted into slot 2.
            if (index < listMultiMap.entries.size()) {
                int i = this.index;
                listMultiMap.removeEntry(i);
                index -= 1;
                return;
            }
            getEntryIterator().remove();
            return;
        }
        ResultFolderHandler.throwIllegalState("remove() was called before next()");
    }
}
