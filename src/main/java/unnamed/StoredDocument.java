package unnamed;

/**
 * A document as the local store holds it: its key, its type (1 invalid, 2 found, 3 known not to
 * exist, 4 exists with unknown contents), the version it was read at, its fields and its state
 * (1 synced, 2 with committed mutations, 3 with local mutations).
 */
public final class StoredDocument {
    public final DocKey key;
    public int documentType = 1;
    public int documentState = 1;
    public SnapshotVersion version = SnapshotVersion.ZERO;
    public FieldMap data = new FieldMap();

    public StoredDocument(DocKey key) {
        this.key = key;
    }

    public static StoredDocument newNoDocument(DocKey key, SnapshotVersion version) {
        StoredDocument document = new StoredDocument(key);
        document.documentType = 3;
        document.version = version;
        return document;
    }

    public void convertToFoundDocument(SnapshotVersion version, FieldMap data) {
        this.version = version;
        this.documentType = 2;
        this.data = data;
        this.documentState = 1;
    }

    public boolean isFoundDocument() {
        return documentType == 2;
    }

    public boolean isValidDocument() {
        return documentType != 1;
    }
}
