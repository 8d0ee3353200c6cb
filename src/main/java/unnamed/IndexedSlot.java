package unnamed;

/**
 * Элемент слота, привязанный к индексу.
 */
public final class IndexedSlot {
    public final SlotItem item;
    public final int index;

    public IndexedSlot(SlotItem item, int index) {
        this.item = item;
        this.index = index;
    }
}
