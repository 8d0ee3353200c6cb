package unnamed;

/**
 * A factory of pooled objects of one kind (BoardShareCodec keeps one of kind 13).
 */
public final class PoolFactory {
    public final int kind;

    public PoolFactory(int kind) {
        this.kind = kind;
    }
}
