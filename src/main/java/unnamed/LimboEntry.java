package unnamed;

/**
 * A document in limbo (in a local view but not confirmed by the server): its key and whether the
 * lookup of it has received the document.
 */
public final class LimboEntry {
    public final DocKey key;
    public boolean receivedDocument;

    public LimboEntry(DocKey key) {
        this.key = key;
    }
}
