package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The user's overlays (local views of documents with pending writes), kept per batch in SQLite. */
public final class OverlayCache {
    public final SQLiteDatabase database;
    public final String uid;
    /** Encodes the overlay writes (RemoteConverter). */
    public Object serializer;

    public OverlayCache(SQLiteDatabase database, String uid) {
        this.database = database;
        this.uid = uid;
    }

    /** An acknowledged batch's overlays are no longer needed. */
    public void removeOverlaysForBatchId(int batchId) {
        database.execSQL("DELETE FROM document_overlays WHERE uid = ? AND largest_batch_id = ?", new Object[]{uid, batchId});
    }

    /**
     * Stores, for each document key, the write that brings the backend's copy to its local view,
     * as made by the batch (the largest batch id the overlay holds).
     */
    public void saveOverlays(int batchId, Map overlays) {
        for (Map.Entry entry : (Iterable<Map.Entry>) overlays.entrySet()) {
            List segments = ((DocumentKey) entry.getKey()).path.segments;
            ResourcePath collectionPath = ResourcePath.fromSegments(new ArrayList(segments.subList(0, segments.size() - 1)));
            String collectionGroup = collectionPath.getSegment(collectionPath.segments.size() - 1);
            String documentId = (String) segments.get(segments.size() - 1);
            byte[] overlay = ((RemoteConverter) serializer).encodeMutation((Mutation) entry.getValue()).toByteArray();
            database.execSQL("INSERT OR REPLACE INTO document_overlays (uid, collection_group, collection_path, document_id, largest_batch_id, overlay_mutation) VALUES (?, ?, ?, ?, ?, ?)",
                    new Object[]{uid, collectionGroup, CommonUtils.encodeResourcePath(collectionPath), documentId, batchId, overlay});
        }
    }
}
