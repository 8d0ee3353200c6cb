/*
 * Walks an ImmutableList in both directions with one cursor that sits between elements. next reads
 * at the cursor and then advances it, while previous moves it back and then reads, so nextIndex is
 * the cursor and previousIndex is the cursor minus one. The size is captured once at construction.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * Read-only list iterator over an ImmutableList. The bounds are fixed when it is built, and add,
 * remove and set always throw.
 */
public final class ListCursor implements ListIterator, Iterator {

    /**
     * Fixed when the cursor is built; hasNext compares against this value, not the list's current
     * size.
     */
    public final int size;
    public int cursor;
    public final ImmutableList list;

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // With list [a, b] and cursor 0, next returns a and leaves the cursor at 1, and
            // previous then returns a again and leaves it at 0.
            int index = this.cursor++;
            return this.list.get(index);
        } else {
        	// Reached when the cursor already equals size.
        	ImmutableGuard.throwNoSuchElement();
        	return null;
        }
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            int index = --this.cursor;
            return this.list.get(index);
        } else {
        	ImmutableGuard.throwNoSuchElement();
        	return null;
        }
    }

    @Override
    public final int previousIndex() {
        // At cursor 0 this gives -1.
        return this.cursor - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    public ListCursor(ImmutableList list, int index) {
        this.list = list;
        int listSize = list.size();
        // An index equal to the size is allowed: the cursor starts after the last element and
        // hasNext is false.
        if (index >= 0 && index <= listSize) {
            this.size = listSize;
            this.cursor = index;
        } else {
            // A negative index or one above the size builds its message with
            // CommonUtils.checkIndexMessage and passes it to
            // ResultFolderHandler.throwIndexOutOfBounds.
            ResultFolderHandler.throwIndexOutOfBounds(CommonUtils.checkIndexMessage(index, listSize, "index"));
            throw null;
        }
    }
}
