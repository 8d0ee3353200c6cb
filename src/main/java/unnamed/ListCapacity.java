package unnamed;

public final class ListCapacity {
    // Replaces an immutable list stored at the given offset with a larger mutable copy.
    public static ListBase ensureCapacity(Object instance, long offset) {
        ListBase target = (ListBase) UnsafeAccess.UNSAFE.getObject(instance, offset);

        if (!((ll2) target).mutable) {
            ll2 list = (ll2) target;
            // An empty list grows to 10 slots; otherwise capacity doubles, e.g. 16 becomes 32.
            target = list.grow(list.capacity == 0 ? 10 : list.capacity * 2);
            UnsafeAccess.putObject(instance, offset, target);
        }
        return target;
    }
}
