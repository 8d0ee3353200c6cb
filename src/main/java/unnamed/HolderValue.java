package unnamed;

/**
 * A shared value identified by its kind.
 */
public final class HolderValue {
    public final int kind;

    public HolderValue(int kind) {
        this.kind = kind;
    }
}
