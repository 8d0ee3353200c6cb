package unnamed;

/**
 * Holds two values and the kind of pair they form.
 */
public abstract class PairHolder {
    public final int type;
    public final Object first;
    public final Object second;

    public PairHolder(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
