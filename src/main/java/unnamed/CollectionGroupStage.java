package unnamed;

/**
 * The pipeline source that reads every collection with the given id.
 */
public final class CollectionGroupStage extends QueryStage {
    public final String collectionId;

    public CollectionGroupStage(String collectionId, StageOptions options) {
        super("collection_group", options);
        this.collectionId = collectionId;
    }
}
