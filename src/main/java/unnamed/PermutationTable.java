/*
 * Provides a fixed list of the eight integers 3, 4, 5, 6, 7, 1, 2, 8 in that order. The list is
 * unmodifiable, so any change attempt throws UnsupportedOperationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class PermutationTable {
    public static final List PERMUTATION;

    static {
        Object[] objArr = {3, 4, 5, 6, 7, 1, 2, 8};
        ArrayList arrayList = new ArrayList(8);
        for (int i = 0; i < 8; i++) {
            Object obj = objArr[i];
            Objects.requireNonNull(obj);
            arrayList.add(obj);
        }
        PERMUTATION = Collections.unmodifiableList(arrayList);
    }
}
