package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** The SQLite database of the local document cache, with its target table and remote document table. */
public final class SqlStorage {
    public final SQLiteDatabase database;
    public final TargetStore targetCache;
    public final RemoteDocumentTable connection;

    public SqlStorage(SQLiteDatabase database) {
        this.database = database;
        this.targetCache = new TargetStore(this);
        this.connection = new RemoteDocumentTable(database);
    }

    public SqlStatement query(String sql) {
        return new SqlStatement(database, sql);
    }
}
