/*
 * Read-only view over a window of a parent list, without copying: indexes are shifted by offset
 * and bounded by length. For example, with offset 2 and length 3, get(0) returns parent.get(2),
 * and get(3) fails the index check.
 */
package unnamed;

public final class SubImmutableList extends ImmutableListBase {
    public final transient int offset;
    public final transient int length;
    public final ImmutableListBase parent;

    @Override
    public final Object get(int index) {
        Log2.checkElementIndex(index, this.length);
        // Index is checked against this view's length, not the parent's size.
        return this.parent.get(index + this.offset);
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int internalArrayStart() {
        // Both array bounds are measured from the parent's start; the end is start plus offset
        // plus length.
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    public final int internalArrayEnd() {
        return this.parent.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        Log2.checkPositionIndexes(fromIndex, toIndex, this.length);
        int i = this.offset;
        // Nested views go straight to the parent, so no view wraps another; with offset 2,
        // subList(1, 3) becomes parent.subList(3, 5).
        return this.parent.subList(fromIndex + i, toIndex + i);
    }

    public SubImmutableList(ImmutableListBase parent, int offset, int length) {
        super(1);
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }
}
