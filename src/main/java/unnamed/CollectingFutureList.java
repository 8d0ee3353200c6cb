/*
 * Gathers the results of a list of futures into one unmodifiable list, keeping each result at its
 * input position. The constructor fills elements with one null slot per future before
 * startCollecting runs, so setElement can store by index with set(i, …). finishList unwraps each
 * ResultBox and publishes the list. clearElements drops both references, so any later setElement
 * or finishList call does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CollectingFutureList extends CombinedFutureBase {
    public List elements;

    public CollectingFutureList(ImmutableList2 immutableList2, boolean flag) {
        super(immutableList2, flag, true);
        List list;
        // An empty input uses the shared empty list, and the fill loop below then runs zero times,
        // so no add is attempted on it.
        if (immutableList2.isEmpty()) {
            list = Collections.EMPTY_LIST;
        } else {
            int size = immutableList2.size();
            ArgumentChecks.checkNonNegative(size, "initialArraySize");
            list = new ArrayList<>(size);
        }
        for (int i = 0; i < immutableList2.size(); i++) {
            list.add(null);
        }
        this.elements = list;
        startCollecting();
    }

    @Override // unnamed.CombinedFutureBase
    public final void clearElements(int i) {
        this.futures = null;
        this.elements = null;
    }

    @Override // unnamed.CombinedFutureBase
    public final void setElement(int i, Object obj) {
        List list = this.elements;
        if (list != null) {
            list.set(i, new ResultBox(obj));
        }
    }

    @Override // unnamed.CombinedFutureBase
    public final void finishList() {
        List list = this.elements;
        if (list != null) {
            int size = list.size();
            ArgumentChecks.checkNonNegative(size, "initialArraySize");
            ArrayList arrayList = new ArrayList<>(size);
            for (ResultBox box : (List<ResultBox>) list) {
                // A slot that was never set is still null and gives null in the result; a set slot
                // gives the boxed value, which may itself be null.
                arrayList.add(box != null ? box.value : null);
            }
            setResult(Collections.unmodifiableList(arrayList));
        }
    }
}
