package unnamed;

/**
 * The collection a stored query reads: its id, and whether all collections with that id below
 * the parent are read (a collection group).
 */
public final class CollectionSelectorProto {
    private final String collectionId;
    private final boolean allDescendants;

    public CollectionSelectorProto(String collectionId, boolean allDescendants) {
        this.collectionId = collectionId;
        this.allDescendants = allDescendants;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public boolean getAllDescendants() {
        return allDescendants;
    }
}
