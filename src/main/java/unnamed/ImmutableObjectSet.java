/*
 * Immutable hash set that keeps its members twice: in order in elements, which backs size, array
 * copies, the list view and iteration, and in an open-addressed table that only contains probes.
 * hashCode returns the stored hash rather than computing one, and EMPTY uses one zero-length array
 * for both.
 */
package unnamed;

public final class ImmutableObjectSet extends ImmutableSet {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final ImmutableObjectSet EMPTY = new ImmutableObjectSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hash;
    public final transient int mask;
    public final transient int size;
    public final transient Object[] table;

    /**
     * Arguments run hash, mask, size, element array, table. Every probe index is masked, so mask
     * must stay below the table length, and a non-empty table needs a null slot or a lookup for an
     * absent value never ends.
     */
    public ImmutableObjectSet(int i, int i2, int i3, Object[] objArr, Object[] objArr2) {
        this.elements = objArr;
        this.hash = i;
        this.table = objArr2;
        this.mask = i2;
        this.size = i3;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.size;
        System.arraycopy(objArr2, 0, objArr, 0, i);
        // Returns the offset just past the copied run, which here is simply size.
        return 0 + i;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        if (obj != null) {
            Object[] objArr = this.table;
            if (objArr.length != 0) {
                // Open addressing: probe linearly from the mixed hash
                int probe = HashMixer.mix(obj.hashCode());
                while (true) {
                    int i = probe & this.mask;
                    Object obj2 = objArr[i];
                    if (obj2 == null) {
                        return false;
                    }
                    if (obj2.equals(obj)) {
                        return true;
                    }
                    // Next slot; the mask wraps the end, e.g. with mask 7 slot 7 steps to 8 & 7 =
                    // 0.
                    probe = i + 1;
                }
            }
        }
        return false;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean isView() {
        return false;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return asList().listIterator(0);
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final ArrayImmutableList createAsList() {
        return ArrayImmutableList.asImmutableList(this.elements, this.size);
    }

    @Override // java.util.Collection
    public final int size() {
        return this.size;
    }
}
