package unnamed;

/**
 * A reference to one document: its key, and the store of the database it is in (the converter
 * that names that database).
 */
public final class DocRef {
    public final DocKey key;
    public final RemoteConverter store;

    public DocRef(DocKey key, RemoteConverter store) {
        this.key = key;
        this.store = store;
    }
}
