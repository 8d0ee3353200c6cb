package unnamed;

/**
 * One stored value as read back from its header: its kind, the cipher text and the classes needed
 * to rebuild it (the element or key class first, the map value class second). Entries of the old
 * header form name one class and carry a flag.
 */
public final class StoredEntry {
    public final EntryType type;
    public final Object cipherText;
    public final Class firstClass;
    public final Class secondClass;
    public final boolean flagged;

    public StoredEntry(EntryType type, String cipherText, Class firstClass, Class secondClass) {
        this.type = type;
        this.cipherText = cipherText;
        this.firstClass = firstClass;
        this.secondClass = secondClass;
        this.flagged = false;
    }

    public StoredEntry(EntryType type, boolean flagged, String cipherText, Class valueClass) {
        this.type = type;
        this.flagged = flagged;
        this.cipherText = cipherText;
        this.firstClass = valueClass;
        this.secondClass = null;
    }
}
