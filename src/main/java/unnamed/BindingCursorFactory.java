/*
 * Cursor factory that binds argument values onto each SQLite query and then wraps the query in a
 * cursor. With kind 0 the typed values come from a holder reached through the source. Any other
 * kind passes the source, as an argument array, to a shared binder.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class BindingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object source;

    public BindingCursorFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver cursorDriver, String editTable, SQLiteQuery query) {
        switch (kind) {
            case 0:
                Holder bindingAccessor = ((QueryCursorSource) source).binding;
                SQLiteCursorDriver dr = (SQLiteCursorDriver) cursorDriver;

                ArgBinder fillInWith = new QueryArgBinder(Objects.requireNonNull(query));

                // Parallel arrays indexed by bind position; argTypes decides which array holds the
                // value for each position.
                BoundArgs values = (BoundArgs) bindingAccessor.value;

                // argument type codes: 1 long, 2 double, 3 text, 4 blob, 5 null
                for (int i = 1; i < values.argTypes.length; i++) {
                    // The loop starts at 1 because SQLite bind positions are 1-based, so slot 0 of
                    // each array is never read. Example: argTypes {0, 1, 3} binds longArgs[1] at
                    // position 1 and stringArgs[2] at position 2. Codes outside 1 to 5 match no
                    // case, so that position is left unbound.
                    int ty = values.argTypes[i];
                    switch (ty) {
                        case 1 :
                            fillInWith.bindLong(i, values.longArgs[i]);
                            break;
                        case 4 :
                            byte[] text = values.blobArgs[i];
                            // A blob or text code whose array entry is null fails here with
                            // NullPointerException rather than binding null.
                            Objects.requireNonNull(text);
                            fillInWith.bindBlob(text, i);
                            break;
                        case 3 :
                            String t = values.stringArgs[i];
                            Objects.requireNonNull(t);
                            fillInWith.bindString(i, t);
                            break;
                        case 2 :
                            fillInWith.bindDouble(i, values.doubleArgs[i]);
                            break;
                        case 5 :
                            fillInWith.bindNull(i);
                    }

                }

                return new SQLiteCursor(dr, editTable, query);
            default:
                // Every non-zero kind expects source to be an Object[]; any other type fails the
                // cast.
                QueryArgs.bind(query, (Object[]) source);
                return new SQLiteCursor(cursorDriver, editTable, query);
        }

    }

}
