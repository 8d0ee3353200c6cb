/*
 * Records transport bookkeeping in SQLite through one open helper: getDatabase asks it for the
 * writable database on each call, idList formats ids as a parenthesised list, and logEvent keeps
 * one dropped-event counter row per log source and reason.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/**
 * The store of pending transport events: the events table and the per-source count of dropped
 * events (log_event_dropped).
 */
public final class EventDatabase {
    private final SQLiteOpenHelper helper;

    public EventDatabase(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** "(1, 2, 3)" for the ids 1, 2 and 3. */
    public static String idList(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        for (Object id : ids) {
            // A length above 1 means an id is already written, so ", " goes only between ids, and
            // empty input gives "()".
            if (builder.length() > 1) {
                builder.append(", ");
            }
            // Each id must be a Number, or the cast throws ClassCastException.
            builder.append(((Number) id).longValue());
        }
        return builder.append(')').toString();
    }

    /** Adds count to the events dropped from logSource for this reason, creating the row on first use. */
    public void logEvent(long count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // Query arguments are strings, so the reason goes in as its enum number written as
            // text.
            String[] key = {logSource, Integer.toString(reason.getNumber())};
            boolean exists;
            try (Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key)) {
                exists = cursor.getCount() > 0;
            }
            // The lookup and the write share one transaction, so count is added to the existing
            // row instead of inserting a second one.
            if (exists) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.getNumber()});
            } else {
                db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                        new Object[]{logSource, reason.getNumber(), count});
            }
            // Without this mark, endTransaction rolls the write back, which also happens when
            // execSQL throws.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
