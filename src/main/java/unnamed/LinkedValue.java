package unnamed;

/**
 * An entry of a segment's bucket chain: a SingleValue followed by next.
 */
public final class LinkedValue extends SingleValue {
    public final SingleValue next;

    public LinkedValue(EntrySource source, Object key, int tag, SingleValue next) {
        super(source, key, tag);
        this.next = next;
    }
}
