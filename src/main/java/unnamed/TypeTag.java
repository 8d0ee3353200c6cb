package unnamed;

/**
 * A tag naming a kind of value by number.
 */
public final class TypeTag {
    public final int kind;

    public TypeTag(int kind) {
        this.kind = kind;
    }
}
