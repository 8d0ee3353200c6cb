package unnamed;

/**
 * The initial capacity a collection is made with.
 */
public final class CapacityHint {
    public final int capacity;

    public CapacityHint(int capacity) {
        this.capacity = capacity;
    }
}
