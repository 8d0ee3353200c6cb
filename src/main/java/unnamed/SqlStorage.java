package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** The SQLite database of the local document cache, with its target table and remote document table. */
public final class SqlStorage {
    public final SQLiteDatabase database;
    public final TargetStore targetCache;
    public final RemoteDocumentTable connection;
    public GcPersistence referenceDelegate;

    public SqlStorage(SQLiteDatabase database) {
        this.database = database;
        this.targetCache = new TargetStore(this);
        this.connection = new RemoteDocumentTable(database);
    }

    /** The garbage collector's reference delegate over this storage, made on first use. */
    public GcPersistence getCache() {
        if (referenceDelegate == null) {
            referenceDelegate = new GcPersistence(this);
        }
        return referenceDelegate;
    }

    public SqlStatement query(String sql) {
        return new SqlStatement(database, sql);
    }
}
