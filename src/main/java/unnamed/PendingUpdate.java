package unnamed;

/** A list-diff move whose other end is not reached yet: its position in its own list, its current offset and whether it is the removal half. */
public final class PendingUpdate {
    public final int position;
    public int offset;
    public final boolean isRemoval;

    public PendingUpdate(int position, int offset, boolean isRemoval) {
        this.position = position;
        this.offset = offset;
        this.isRemoval = isRemoval;
    }
}
