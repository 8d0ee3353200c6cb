package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/**
 * A read-only list over the first size entries of an array.
 */
public final class ReadOnlyArrayList extends AbstractList implements ReadOnlyList, RandomAccess {
    public static final ReadOnlyArrayList EMPTY = new ReadOnlyArrayList(new Object[0]);
    private final Object[] items;

    private ReadOnlyArrayList(Object[] items) {
        this.items = items;
    }

    /** The list of items[0..size); the array is copied. */
    public static ReadOnlyArrayList fromArray(Object[] items, int size) {
        return size == 0 ? EMPTY : new ReadOnlyArrayList(Arrays.copyOf(items, size));
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
