package unnamed;

/**
 * The garbage collector's view of the SQL persistence: whether a document is still pinned by a
 * pending write, and the removal of a document's sentinel row.
 */
public final class GcPersistence {
    public final Object storage;

    public GcPersistence(SqlStorage storage) {
        this.storage = storage;
    }

    /** A document with a pending local write is pinned and must not be collected. */
    public boolean isPinned(ResourcePath path) {
        SqlStatement statement = ((SqlStorage) storage).query("SELECT 1 FROM document_mutations WHERE path = ? LIMIT 1");
        statement.bind(CommonUtils.encodeResourcePath(path));
        return statement.forEach(cursor -> {
        }) > 0;
    }

    /** The sequence number the current change is stamped with: one past the highest stored. */
    public long nextVersion() {
        return ((SqlStorage) storage).targetCache.sequenceNumber + 1;
    }

    /**
     * A document no longer referenced by a target keeps a sentinel row (target 0) with the current
     * sequence number, so the collector can find it once nothing else holds it.
     */
    public void removeReference(DocumentKey key) {
        ((SqlStorage) storage).database.execSQL(
                "INSERT OR REPLACE INTO target_documents (target_id, path, sequence_number) VALUES (0, ?, ?)",
                new Object[]{CommonUtils.encodeResourcePath(key.path), nextVersion()});
    }

    /** Drops the document's sentinel row (target 0), which only records its sequence number. */
    public void removeSentinel(ResourcePath path) {
        ((SqlStorage) storage).database.execSQL("DELETE FROM target_documents WHERE path = ? AND target_id = 0",
                new Object[]{CommonUtils.encodeResourcePath(path)});
    }
}
