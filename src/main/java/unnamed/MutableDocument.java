package unnamed;

import java.util.Map;

/**
 * A document of the local cache as the backend last sent it: unknown (not valid), found with its
 * fields, or known not to exist; version is the backend version, readTime when it was read.
 */
public final class MutableDocument {
    public final DocumentKey key;
    public SnapshotVersion version = SnapshotVersion.ZERO;
    public SnapshotVersion readTime = SnapshotVersion.ZERO;
    public Map data;
    public boolean found;
    public boolean missing;
    public boolean hasCommittedMutations;

    public MutableDocument(DocumentKey key) {
        this.key = key;
    }

    /** False while nothing is known about the document. */
    public boolean isValidDocument() {
        return found || missing;
    }

    public void convertToFoundDocument(SnapshotVersion version, Map data) {
        this.version = version;
        this.data = data;
        this.found = true;
        this.missing = false;
    }

    public void convertToNoDocument(SnapshotVersion version) {
        this.version = version;
        this.data = null;
        this.found = false;
        this.missing = true;
    }
}
