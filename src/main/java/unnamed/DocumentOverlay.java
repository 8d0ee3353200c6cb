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

    /** Copies of the stored documents of these keys, to change without changing the cache. */
    public HashMap restrictTo(Set keys) {
        HashMap result = new HashMap();
        for (Object key : keys) {
            result.put(key, lookup((DocumentKey) key).mutableCopy());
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

    /** Puts into overlays this view's own local version of each key that has one. */
    public void fillKeys(Map overlays, Set keys) {
        for (Object key : keys) {
            Object document = documents.get(key);
            if (document != null) {
                overlays.put(key, document);
            }
        }
    }

    /**
     * The given documents as the local writes leave them: a document with a local version in
     * overlays takes it (the whole document changed), the others keep their fields (none changed).
     * The local versions already hold every pending write, so no key needs recalculating and
     * recalculate is not read.
     */
    public HashMap buildViews(Map docs, Map overlays, Set recalculate) {
        HashMap result = new HashMap();
        for (Map.Entry entry : (Iterable<Map.Entry>) docs.entrySet()) {
            MutableDocument document = (MutableDocument) entry.getValue();
            MutableDocument local = (MutableDocument) overlays.get(entry.getKey());
            FieldMaskSet mutatedFields = new FieldMaskSet(new java.util.HashSet());
            if (local != null) {
                if (local.missing) {
                    document.convertToNoDocument(local.version);
                } else {
                    document.convertToFoundDocument(local.version, local.data == null ? null : new HashMap(local.data));
                }
                document.hasLocalMutations = true;
                mutatedFields = null;
            }
            result.put(entry.getKey(), new OverlayedDocument(document, mutatedFields));
        }
        return result;
    }
}
