package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.function.Supplier;

/** Runs work on the local cache database inside one SQLite transaction. */
public final class PersistenceRunner {
    public final SQLiteDatabase database;

    public PersistenceRunner(SQLiteDatabase database) {
        this.database = database;
    }

    /** The operation's result; a throw rolls the transaction back. */
    public Object runTransaction(String action, Supplier operation) {
        Log.d("SQLitePersistence", "Starting transaction: " + action);
        database.beginTransaction();
        try {
            Object result = operation.get();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
