package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/** The cached copies of documents as the backend last sent them. */
public final class RemoteDocumentTable {
    public final SQLiteDatabase database;

    public RemoteDocumentTable(SQLiteDatabase database) {
        this.database = database;
    }

    /** Removes the cached documents at the given paths in one transaction. */
    public void deleteBatch(List paths) {
        database.beginTransaction();
        try {
            for (Object path : paths) {
                database.execSQL("DELETE FROM remote_documents WHERE path = ?",
                        new Object[]{CommonUtils.encodeResourcePath((ResourcePath) path)});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
