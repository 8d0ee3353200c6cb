/*
 * An array-backed object list whose mutability flag is handed to its superclass, with a shared
 * empty instance. Elements occupy the first size slots of the backing array, which grows through
 * the shared capacity helper when full. Mutating methods call ensureMutable first and bump
 * modCount. equals and hashCode compare element by element in list order.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends e1 implements RandomAccess {
    public static final Object[] EMPTY = new Object[0];
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY, 0, false);
    public Object[] elements;
    public int size;

    public ObjectArrayList(Object[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        int index2;
        ensureMutable();
        if (index >= 0 && index <= (index2 = this.size)) {
            Object[] array = this.elements;
            // With spare capacity the tail shifts right by one in place. Otherwise a larger array
            // is made and the elements before and after index are copied around the gap.
            if (index2 < array.length) {
                System.arraycopy(array, index, array, index + 1, index2 - index);
            } else {
                Object[] newArray = new Object[DurationFormatter.growCapacity(array.length, 3, 2, 1, 10)];
                System.arraycopy(this.elements, 0, newArray, 0, index);
                System.arraycopy(this.elements, index, newArray, index + 1, this.size - index);
                this.elements = newArray;
            }
            this.elements[index] = element;
            this.size++;
            modCount++;
            return;
        }
        // Index must lie in 0..size inclusive, since inserting at size appends.
        StringBuilder builder = IteratorUtils.buildMessage("Index:", index, ", Size:");
        Logger4.throwOutOfBounds(this.size, builder);
    }

    public final void checkIndex(int index) {
        // Reads, writes and removal accept only indices 0 to size-1.
        if (index < 0 || index >= this.size) {
            StringBuilder builder = IteratorUtils.buildMessage("Index:", index, ", Size:");
            Logger4.throwOutOfBounds(this.size, builder);
        }
    }

    @Override
    public final boolean equals(Object other) {
        ObjectArrayList _this = this;
        if (other == _this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        // Non-random-access lists use the superclass comparison. Random-access ones are compared
        // by index, directly on the arrays when the other list is also an ObjectArrayList.
        if (!(other instanceof RandomAccess)) {
            return super.equals(other);
        }
        List<?> this_ = (List) other;
        int size = _this.size;
        if (size != this_.size()) {
            return false;
        }
        ObjectArrayList objectArrayList = other instanceof ObjectArrayList ? (ObjectArrayList) other : null;
        int i = 0;
        if (objectArrayList != null) {
            int i2 = 0;
            while (i2 < size) {
                // equals is called on this list's element, so elements are expected to be
                // non-null.
                if (!_this.elements[i2].equals(objectArrayList.elements[i2])) {
                    return false;
                }
                i2++;
            }
            return true;
        }
        while (i < size) {
            if (!_this.elements[i].equals(this_.get(i))) {
                return false;
            }
            i++;
            _this = this;
        }
        return true;
    }

    @Override
    public final ak1 g(int capacity) {
        // Returns a mutable copy with the given capacity, which must be at least size; capacity 0
        // reuses the shared empty array, and smaller capacities go to the argument-error helper.
        if (capacity >= this.size) {
            Object[] objectArray = capacity == 0 ? EMPTY : Arrays.copyOf(this.elements, capacity);
            return new ObjectArrayList(objectArray, this.size, true);
        }
        ImmutableGuard.throwIllegalArgument();
        return null;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final int hashCode() {
        int size = this.size;
        int size2 = 1;
        for (int i = 0; i < size; i++) {
            // 31-based list hash: elements hashing to 2 and 3 give (31+2)*31+3 = 1026.
            size2 = (size2 * 31) + this.elements[i].hashCode();
        }
        return size2;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object[] array = this.elements;
        Object result = array[index];
        int i = this.size;
        // Removing the last element needs no shift; otherwise the tail moves left one slot.
        if (index < i - 1) {
            System.arraycopy(array, index + 1, array, index, (i - index) - 1);
        }
        this.size--;
        modCount++;
        return result;
    }

    @Override
    public final Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);
        Object[] array = this.elements;
        Object obj = array[index];
        array[index] = element;
        modCount++;
        return obj;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object element) {
        ensureMutable();
        int size = this.size;
        Object[] array = this.elements;
        // A full array grows before the write, so index size always names a free slot.
        if (size == array.length) {
            int newCapacity = DurationFormatter.growCapacity(array.length, 3, 2, 1, 10);
            this.elements = Arrays.copyOf(this.elements, newCapacity);
        }
        Object[] array2 = this.elements;
        int i = this.size;
        this.size = i + 1;
        array2[i] = element;
        modCount++;
        return true;
    }
}
