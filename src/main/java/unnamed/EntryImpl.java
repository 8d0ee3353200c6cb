package unnamed;

/**
 * A segment of the map source, sized for initialCapacity entries; its entries refer back to
 * source.
 */
public final class EntryImpl implements Entry {
    public final EntrySource source;
    public final int initialCapacity;

    public EntryImpl(EntrySource source, int initialCapacity) {
        this.source = source;
        this.initialCapacity = initialCapacity;
    }
}
