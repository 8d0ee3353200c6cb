package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Iterates over the keys of a sorted set kept as map entries: iterator runs over the entries. */
public final class IteratorWrapper implements Iterator {
    public final Object iterator;

    public IteratorWrapper(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return ((Iterator) iterator).hasNext();
    }

    @Override
    public Object next() {
        return ((Map.Entry) ((Iterator) iterator).next()).getKey();
    }

    @Override
    public void remove() {
        ((Iterator) iterator).remove();
    }
}
