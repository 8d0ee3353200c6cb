/*
 * Carries a single index, fixed at construction, on top of BoardUtils.
 */
package unnamed;

public final class IndexedItem
        extends BoardUtils {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}
