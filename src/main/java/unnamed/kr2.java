/*
 * Gives a set view over an mr2 map whose ordered elements come from an ImmutableSortedList.
 * Membership is a map lookup, size is read from the map's field f, and array copying and iteration
 * are delegated to the list.
 */
package unnamed;

public final class kr2 extends wh1 {
    public final transient mr2 map;
    public final transient ImmutableSortedList list;

    public kr2(mr2 map, ImmutableSortedList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final ImmutableList3 a() {
        return this.list;
    }

    @Override
    public final int b(Object[] array) {
        return this.list.b(array);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key that the map looks up as null counts as absent.
        return this.map.get(obj) != null;
    }

    @Override
    public final boolean f() {
        return true;
    }

    @Override
    public final FlatIterator h_3() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.f;
    }
}
