package unnamed;

/**
 * Mutable holder for an int value.
 */
public final class IntHolder {
    /**
     * Starts at 0; reads and writes are plain, unsynchronized field access.
     */
    public int value;

    public IntHolder() {
    }
}
