/*
 * Comparator wrapper that orders in reverse by delegating to a forward ordering with its arguments
 * swapped; forward() returns the wrapped ordering.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseOrdering extends ComparatorBase implements Serializable {
    public final ComparatorBase forwardOrdering;

    public ReverseOrdering(ComparatorBase forwardOrdering) {
        super(0);
        this.forwardOrdering = forwardOrdering;
    }

    @Override
    public final ComparatorBase forward() {
        return this.forwardOrdering;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Swapping the arguments instead of negating the result avoids overflow when the forward
        // comparator returns Integer.MIN_VALUE.
        return this.forwardOrdering.compare(b, a);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ReverseOrdering) {
            ReverseOrdering that = (ReverseOrdering) object;
            // Two reverse orderings are equal exactly when their forward orderings are equal.
            return this.forwardOrdering.equals(that.forwardOrdering);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Negation keeps this hash different from the forward ordering's, except when that hash is
        // 0 or Integer.MIN_VALUE.
        return -this.forwardOrdering.hashCode();
    }

    @Override
    public final String toString() {
        String string = this.forwardOrdering.toString();
        return string.concat(".reverse()");
    }
}
