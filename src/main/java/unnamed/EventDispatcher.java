package unnamed;

/**
 * A shared holder of one kind, made once per kind: BoardShareCodec keeps kind 15 and SharedUtils
 * kind 5.
 */
public final class EventDispatcher {
    public final int kind;

    public EventDispatcher(int kind) {
        this.kind = kind;
    }
}
