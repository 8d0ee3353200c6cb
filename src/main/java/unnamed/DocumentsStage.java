package unnamed;

/**
 * The pipeline source that reads the given documents.
 */
public final class DocumentsStage extends QueryStage {
    public final ResourcePath[] documents;

    public DocumentsStage(ResourcePath[] documents, StageOptions options) {
        super("documents", options);
        this.documents = documents;
    }
}
