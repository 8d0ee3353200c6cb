package unnamed;

import java.util.Iterator;

/**
 * An iterator that does not remove: remove() always throws. kind tells apart the iterators that
 * share this base.
 */
public abstract class FlatIterator implements Iterator {
    public final int kind;

    public FlatIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
