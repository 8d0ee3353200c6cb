package unnamed;

/**
 * Each instance serves one role chosen by kind; the target holds the object for that role.
 */
public final class ClipHolder {
    public final Object target;
    public final int kind;

    public ClipHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
