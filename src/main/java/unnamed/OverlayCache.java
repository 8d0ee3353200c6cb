package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** The user's overlays (local views of documents with pending writes), kept per batch in SQLite. */
public final class OverlayCache {
    public final SQLiteDatabase database;
    public final String uid;

    public OverlayCache(SQLiteDatabase database, String uid) {
        this.database = database;
        this.uid = uid;
    }

    /** An acknowledged batch's overlays are no longer needed. */
    public void removeOverlaysForBatchId(int batchId) {
        database.execSQL("DELETE FROM document_overlays WHERE uid = ? AND largest_batch_id = ?", new Object[]{uid, batchId});
    }
}
