package unnamed;

/** A buffering event of a player, carrying its kind. */
public final class BufferEvent {
    public final int kind;

    public BufferEvent(int kind) {
        this.kind = kind;
    }
}
