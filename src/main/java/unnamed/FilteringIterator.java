/*
 * Lazy iterator that yields only those elements of an underlying iterator that pass a filter. The
 * filter is a predicate in mode 0 or membership in a set in mode 1. hasNext computes the next
 * match and caches it through a small state machine. next hands out the cached match and resets
 * the state, so the following hasNext advances again.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Sets;
import java.util.Iterator;
import java.util.Set;

public final class FilteringIterator extends FlatIterator {

    public Iterator iterator;

    public Object nextElement;

    /**
     * A Predicate in mode 0 or a Set in mode 1; computeNext casts it according to mode.
     */
    public Object filter;
    public int mode;

    // 1 = ready, 2 = not ready, 3 = done, 4 = failed
    public int state = 2;


    public FilteringIterator(final Iterator unfiltered, final Predicate retainIfTrue) {
        this();
        this.iterator = unfiltered;
        this.filter = retainIfTrue;
        this.mode = 0;
    }


    // iterates the first set, keeping the elements the second set contains
    public FilteringIterator(final Sets.SetView unfiltered, Set allowedNodes, Set blockedNodes) {
        this();
        this.mode = 1;
        this.filter = blockedNodes;
        // Elements are drawn from allowedNodes and kept when blockedNodes contains them; the
        // unfiltered view is never read.
        this.iterator = allowedNodes.iterator();
    }

    public FilteringIterator() {
        super(6);
    }

    @Override
    public final boolean hasNext() {

        // Once computeNext has thrown, the iterator is in the failed state and every later call is
        // refused here.
        Preconditions.checkState(state != 4);

        switch (state - 1) {
            case 0:
                return true;
            case 2:
                return false;
        }

        // The state is set to failed before computing, so an exception from the filter or the
        // source leaves the iterator failed rather than half-advanced.
        state = 4;
        nextElement = computeNext(mode, filter, iterator);


        if (state != 3) {
            state = 1;
            return true;
        }

        return false;
    }

    private Object computeNext(int mode, Object filter, Iterator iterator) {
        Object pivot;
        switch (mode) {
            case 1:
                while (iterator.hasNext()) {
                    Set allowed = (Set) filter;
                    pivot = iterator.next();
                    if (allowed.contains(pivot)) {
                        return pivot;
                    }

                }
                break;
            default:
                while (iterator.hasNext()) {
                    Predicate predicate = (Predicate) filter;
                    pivot = iterator.next();
                    if (predicate.apply(pivot)) {
                        return pivot;
                    }

                }
                break;
        }
        // Reached only when the source runs out; the done state makes later calls return false
        // without touching the source.
        state = 3;
        return null;
    }

    @Override
    public final Object next() {

        if (!hasNext()) {
            ImmutableGuard.throwNoSuchElement();
            return null;
        }

        // Resets to not-ready and drops the cached element, so the next hasNext fetches a fresh
        // match and no stale reference is kept.
        state = 2;
        Object nextIsNext = nextElement;
        nextElement = null;


        return nextIsNext;

    }

}
