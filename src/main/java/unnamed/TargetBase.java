package unnamed;

/**
 * What a query listens to: a query target (TargetQueryWrapper) or a pipeline (PipelineQueryWrapper).
 * Its canonical id and its single-document key are worked out in BoardShareCodec.
 */
public abstract class TargetBase {
    public String canonicalId() {
        return BoardShareCodec.canonicalId(this);
    }

    // The key when the query reads exactly one document, otherwise null.
    public DocKey singleDocumentKey() {
        return BoardShareCodec.singleDocumentKey(this);
    }
}
