/*
 * Pipeline source stage named collection: it keeps the collection's resource path and a converter,
 * and passes the name and options to QueryStage.
 */
package unnamed;

/**
 * The pipeline source that reads one collection.
 */
public final class CollectionStage extends QueryStage {
    public final ResourcePath path;
    public final Object converter;

    public CollectionStage(ResourcePath path, Object converter, StageOptions options) {
        super("collection", options);
        this.path = path;
        this.converter = converter;
    }
}
