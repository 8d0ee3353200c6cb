package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The outcome of a local write: its batch id and the written documents as seen locally. */
public final class LocalWriteResult {
    public final int batchId;
    public final HashMap documents;

    private LocalWriteResult(int batchId, HashMap documents) {
        this.batchId = batchId;
        this.documents = documents;
    }

    /** From the overlaid documents by key (OverlayedDocument), their documents by key. */
    public static LocalWriteResult create(int batchId, Map overlayedDocuments) {
        HashMap documents = new HashMap();
        for (Map.Entry entry : (Iterable<Map.Entry>) overlayedDocuments.entrySet()) {
            documents.put(entry.getKey(), ((OverlayedDocument) entry.getValue()).document);
        }
        return new LocalWriteResult(batchId, documents);
    }
}
