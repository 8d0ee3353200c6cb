/*
 * Adapts an iterator of strings into an iterator of StringKey, wrapping each element on next.
 * Elements that are not Strings throw ClassCastException.
 */
package unnamed;

import java.util.Iterator;

public final class StringKeyIterator implements Iterator {

    public final Iterator source;

    public StringKeyIterator(Iterator it) {
        this.source = it;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        return new StringKey((String) this.source.next());
    }
}
