package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.protobuf.ByteString;

/** The user's queue of local write batches not yet acknowledged by the backend, in SQLite. */
public final class MutationQueue {
    public final SQLiteDatabase database;
    public final String uid;
    public ByteString lastStreamToken = ByteString.EMPTY;
    public int lastAcknowledgedBatchId = -1;
    /** The id the next batch written gets. */
    public int nextBatchId = 1;
    /** Encodes the batches written (a DataHolder holding the RemoteConverter). */
    public Object serializer;
    /** The collection-parent index the written documents' collections go into (IndexWriter). */
    public Object indexes;

    public MutationQueue(SQLiteDatabase database, String uid) {
        this.database = database;
        this.uid = uid;
    }

    /** Binds the arguments, in order, to the statement's parameters. */
    public static void bindArgs(SQLiteStatement statement, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            DatabaseUtils.bindObjectToProgram(statement, i + 1, args[i]);
        }
    }

    public void writeMetadata() {
        database.execSQL("INSERT OR REPLACE INTO mutation_queues (uid, last_acknowledged_batch_id, last_stream_token) VALUES (?, ?, ?)",
                new Object[]{uid, lastAcknowledgedBatchId, lastStreamToken.toByteArray()});
    }

    /** Drops an acknowledged batch and its document rows. */
    public void removeBatch(MutationBatchData batch) {
        database.execSQL("DELETE FROM mutations WHERE uid = ? AND batch_id = ?", new Object[]{uid, batch.batchId});
        for (Object key : batch.getKeys()) {
            database.execSQL("DELETE FROM document_mutations WHERE uid = ? AND path = ? AND batch_id = ?",
                    new Object[]{uid, CommonUtils.encodeResourcePath(((DocumentKey) key).path), batch.batchId});
        }
    }

    /** An empty queue must leave no document rows behind. */
    public void performConsistencyCheck() {
        boolean empty;
        try (Cursor cursor = database.rawQuery("SELECT batch_id FROM mutations WHERE uid = ? LIMIT 1", new String[]{uid})) {
            empty = !cursor.moveToFirst();
        }
        if (!empty) {
            return;
        }
        try (Cursor cursor = database.rawQuery("SELECT path FROM document_mutations WHERE uid = ? LIMIT 1", new String[]{uid})) {
            if (cursor.moveToFirst()) {
                throw new IllegalStateException("Document leak -- detected dangling mutation references when queue is empty. Dangling key: " + cursor.getString(0));
            }
        }
    }
}
