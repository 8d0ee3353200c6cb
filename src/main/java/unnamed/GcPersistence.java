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

    /** Drops the document's sentinel row (target 0), which only records its sequence number. */
    public void removeSentinel(ResourcePath path) {
        ((SqlStorage) storage).database.execSQL("DELETE FROM target_documents WHERE path = ? AND target_id = 0",
                new Object[]{CommonUtils.encodeResourcePath(path)});
    }
}
