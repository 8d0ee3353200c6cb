package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Consumer;

/** A query with its bound parameters; the caller closes the cursor it opens. */
public final class SqlStatement {
    public final SQLiteDatabase database;
    public final String sql;
    private String[] args;

    public SqlStatement(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public SqlStatement bind(Object... values) {
        args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = String.valueOf(values[i]);
        }
        return this;
    }

    public Cursor openCursor() {
        return database.rawQuery(sql, args);
    }

    /** Hands each row to the consumer and returns how many rows there were. */
    public int forEach(Consumer<Cursor> consumer) {
        int rows = 0;
        try (Cursor cursor = openCursor()) {
            while (cursor.moveToNext()) {
                rows++;
                consumer.accept(cursor);
            }
        }
        return rows;
    }
}
