package unnamed;

/**
 * Growth of array-backed lists.
 */
public final class CapacityMath {
    private CapacityMath() {
    }

    /**
     * The capacity for at least minCapacity entries: oldCapacity when it is enough, otherwise about
     * one and a half times it (or the next power of two above minCapacity, if larger).
     */
    public static int grow(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
        }
        if (oldCapacity >= minCapacity) {
            return oldCapacity;
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
