package unnamed;

import java.util.Iterator;

/**
 * Iterates a DropIterable: the first count elements of the underlying sequence are skipped on the
 * first hasNext or next, the rest are passed through.
 */
public final class DropIterator implements Iterator {
    public final Iterator iterator;
    public int left;

    public DropIterator(DropIterable drop) {
        this.iterator = drop.sequence.iterator();
        this.left = drop.count;
    }

    private void drop() {
        while (left > 0 && iterator.hasNext()) {
            iterator.next();
            left--;
        }
    }

    @Override
    public final boolean hasNext() {
        drop();
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        drop();
        return iterator.next();
    }
}
