/*
 * A reversed view over another ImmutableList that copies nothing and maps every index to size - 1
 * - index. Reversing it again returns the wrapped list itself.
 */
package unnamed;

public final class ReversedImmutableList extends ImmutableList {
    public final transient ImmutableList forward;

    public ReversedImmutableList(ImmutableList list) {
        super(2);
        this.forward = list;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.forward.contains(obj);
    }

    @Override
    public final Object get(int index) {
        ImmutableList list = this.forward;
        Log3.checkElementIndex(index, list.size());
        return list.get(list.size() - 1 - index);
    }

    @Override
    public final int indexOf(Object obj) {
        ImmutableList list = this.forward;
        // The first match in reverse order is the last match in forward order, so with forward [a,
        // b, a], indexOf(a) maps forward index 2 to 0.
        int lastIndex = list.lastIndexOf(obj);
        if (lastIndex >= 0) {
            return (list.size() - 1) - lastIndex;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        ImmutableList list = this.forward;
        int firstIndex = list.indexOf(obj);
        if (firstIndex >= 0) {
            return (list.size() - 1) - firstIndex;
        }
        return -1;
    }

    @Override
    public final ImmutableList reverse() {
        return this.forward;
    }

    @Override
    public final ImmutableList subList(int from, int to) {
        ImmutableList list = this.forward;
        Log3.checkPositionIndexes(from, to, list.size());
        // With size 5, subList(1, 3) takes forward indexes 2 and 3 and reverses them, which
        // matches reversed positions 1 and 2.
        return list.subList(list.size() - to, list.size() - from).reverse();
    }

    @Override
    public final int size() {
        return this.forward.size();
    }
}
