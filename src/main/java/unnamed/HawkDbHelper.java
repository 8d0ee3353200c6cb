package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the app's key-value storage: one table "hawk" of key/value text pairs, one row
 * per key.
 */
public final class HawkDbHelper extends SQLiteOpenHelper {
    public HawkDbHelper(Context context) {
        super(context, "Hawk", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE hawk (hawk_key TEXT PRIMARY KEY, hawk_value TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
