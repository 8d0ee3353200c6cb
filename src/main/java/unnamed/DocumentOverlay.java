package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A set of cached documents by key. With no base it is the cache of the backend's copies; with a
 * base it is the local view over that cache, holding the documents as local writes leave them.
 */
public final class DocumentOverlay {
    public final Object base;
    private final HashMap documents = new HashMap();

    public DocumentOverlay(DocumentOverlay base) {
        this.base = base;
    }

    /** The document stored for the key, or a new unknown one. */
    public MutableDocument lookup(DocumentKey key) {
        MutableDocument document = (MutableDocument) documents.get(key);
        return document != null ? document : new MutableDocument(key);
    }

    public void updateVersion(MutableDocument document, SnapshotVersion readTime) {
        document.readTime = readTime;
        documents.put(document.key, document);
    }

    /** The stored documents of these keys. */
    public HashMap restrictTo(Set keys) {
        HashMap result = new HashMap();
        for (Object key : keys) {
            result.put(key, lookup((DocumentKey) key));
        }
        return result;
    }

    /** Takes these documents as the current local versions. */
    public void applyOverlay(Map changed) {
        documents.putAll(changed);
    }

    /** The documents of these keys as seen locally: this view's own, else the base's. */
    public HashMap process(Set keys) {
        HashMap result = new HashMap();
        for (Object key : keys) {
            MutableDocument document = (MutableDocument) documents.get(key);
            if (document == null && base != null) {
                document = ((DocumentOverlay) base).lookup((DocumentKey) key);
            }
            result.put(key, document != null ? document : new MutableDocument((DocumentKey) key));
        }
        return result;
    }
}
