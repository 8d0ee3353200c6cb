/*
 * Iterates over part of an ArrayList. Kind 0 skips the first limit elements, and any other kind
 * yields only the first limit elements. toString prints whatever the iterator yields in list form.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.Iterator;

public final class LimitedIterable implements Iterable {

    public final ArrayList source;
    public final int limit;
    public final int kind;

    public LimitedIterable(ArrayList source, int limit, int kind) {
        this.kind = kind;
        this.source = source;
        this.limit = limit;
    }

    @Override
    public final Iterator iterator() {
        int l = this.limit;
        ArrayList s = this.source;
        switch (this.kind) {
            case 0:
                // Example: with five elements and limit 2 this yields elements 2 to 4. A limit of
                // 10 yields nothing, while a negative limit makes subList throw.
                return s.subList(Math.min(s.size(), l), s.size()).iterator();
            default:
                Iterator sourceIterator = s.iterator();
                sourceIterator.getClass();
                Preconditions.checkArgument(l >= 0, "limit is negative");
                // For example, limit 2 over a, b, c yields a and b, which toString prints as [a,
                // b].
                return Iterators.limit(sourceIterator, l);
        }
    }

    @Override
    public final String toString() {
        Iterator it = iterator();
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        while (it.hasNext()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(it.next());
        }
        sb.append(']');
        return sb.toString();
    }
}
