package unnamed;

/**
 * An event of one kind, told apart by the number given at construction (ConverterHolder makes kind 14).
 */
public final class PlaybackEvent {
    public final int kind;

    public PlaybackEvent(int kind) {
        this.kind = kind;
    }
}
