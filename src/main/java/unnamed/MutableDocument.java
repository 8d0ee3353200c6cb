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
    /** Set while the document is a local view with writes the backend has not acknowledged. */
    public boolean hasLocalMutations;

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
        this.hasLocalMutations = false;
    }

    public void convertToNoDocument(SnapshotVersion version) {
        this.version = version;
        this.data = null;
        this.found = false;
        this.missing = true;
        this.hasLocalMutations = false;
    }

    /** The value at the field path, or null when the document has no such field. */
    public ProtoValue getField(FieldPath path) {
        return ValueObject.getField(data, path);
    }

    /** A copy to change without changing this one (the fields map is copied too). */
    public MutableDocument mutableCopy() {
        MutableDocument copy = new MutableDocument(key);
        copy.version = version;
        copy.readTime = readTime;
        copy.data = data == null ? null : new java.util.HashMap(data);
        copy.found = found;
        copy.missing = missing;
        copy.hasCommittedMutations = hasCommittedMutations;
        copy.hasLocalMutations = hasLocalMutations;
        return copy;
    }
}
