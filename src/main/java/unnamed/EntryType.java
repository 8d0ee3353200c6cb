package unnamed;

/**
 * The kind of value a stored entry holds, with the one-character code written into the entry's
 * header ("0" object, "1" list, "2" map, "3" set, as Hawk writes them).
 */
public enum EntryType {
    OBJECT('0'),
    LIST('1'),
    MAP('2'),
    SET('3');

    public final char code;

    EntryType(char code) {
        this.code = code;
    }
}
