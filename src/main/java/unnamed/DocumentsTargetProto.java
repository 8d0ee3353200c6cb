package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A stored target of named documents.
 */
public final class DocumentsTargetProto {
    private final List documents;

    public DocumentsTargetProto(List documents) {
        this.documents = Collections.unmodifiableList(documents);
    }

    public int getDocumentsCount() {
        return documents.size();
    }

    /** The first document name. */
    public String getDocument() {
        return (String) documents.get(0);
    }
}
