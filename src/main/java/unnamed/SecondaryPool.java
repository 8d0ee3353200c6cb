package unnamed;

/**
 * The second of the two shared pools of SharedPools; kind tells it apart.
 */
public final class SecondaryPool {
    public final int kind;

    public SecondaryPool(int kind) {
        this.kind = kind;
    }
}
