package unnamed;

import java.util.Comparator;

/**
 * A collection kept in the order of its comparator (a sorted collection that is not a SortedSet).
 */
public abstract class ComparatorCollection {
    public Comparator comparator;
}
