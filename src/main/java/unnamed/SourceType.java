package unnamed;

/**
 * Where a pipeline reads from, as its first stage says.
 */
public enum SourceType {
    COLLECTION,
    COLLECTION_GROUP,
    DOCUMENTS,
    DATABASE
}
