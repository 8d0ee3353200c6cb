package unnamed;

/** A seek event of a player, carrying its kind. */
public final class SeekEvent {
    public final int kind;

    public SeekEvent(int kind) {
        this.kind = kind;
    }
}
