package unnamed;

import java.util.Comparator;

/**
 * Base of the orderings; kind tells the orderings apart, forward() gives the ordering this one
 * was made from (itself unless it reverses another).
 */
public abstract class ComparatorBase implements Comparator {
    public final int kind;

    public ComparatorBase(int kind) {
        this.kind = kind;
    }

    public ComparatorBase forward() {
        return this;
    }

    @Override
    public abstract int compare(Object obj, Object obj2);
}
