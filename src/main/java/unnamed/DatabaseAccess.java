/*
 * Maps training sessions and their drills between the SQLite tables and Session/Drill objects.
 * loadSessions reads every session row first and then fills each session's drills through
 * loadDrills, which builds each drill from its saved board via loadDrill and then overlays the
 * item's minutes and note. save and delete each run inside one transaction, so a session and its
 * items change together or not at all.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Reads and writes the training sessions: the raw tables trainingSessions and trainingSessionItems
 * that DatabaseHelper creates, with each item's play read from the board table.
 */
public final class DatabaseAccess {
    public final DatabaseHelper helper;
    public final int kind;

    public DatabaseAccess(DatabaseHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    /** Every session, newest change first, with its drills. */
    public final ArrayList<Session> loadSessions() throws SQLException {
        ArrayList<Session> sessions = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // The second sort key, row DESC, puts the newer row first when two sessions share the same
        // updatedAt.
        try (Cursor cursor = db.rawQuery("SELECT row, name, notes FROM trainingSessions ORDER BY updatedAt DESC, row DESC", null)) {
            while (cursor.moveToNext()) {
                Session session = new Session();
                session.id = cursor.getLong(0);
                session.name = cursor.getString(1);
                // A NULL notes column becomes an empty string, so callers never see null notes.
                session.notes = cursor.isNull(2) ? "" : cursor.getString(2);
                sessions.add(session);
            }
        }
        // Drills are loaded only after the session cursor is closed, so each session's item query
        // runs on its own, not inside the outer cursor loop.
        for (Session session : sessions) {
            session.drills = loadDrills(db, session.id);
        }
        return sessions;
    }

    /**
     * Loads every session, with all their drills, and scans for the id. It returns null when no
     * session has that id.
     */
    public final Session loadSession(long id) throws SQLException {
        for (Session session : loadSessions()) {
            if (session.id == id) {
                return session;
            }
        }
        return null;
    }

    public final ArrayList<Drill> loadDrills(SQLiteDatabase db, long sessionId) throws SQLException {
        ArrayList<Drill> drills = new ArrayList<>();
        // Items come back in sortOrder, the 0-based order that save writes, so the list keeps the
        // user's arrangement.
        try (Cursor cursor = db.rawQuery("SELECT drillID, durationMinutes, notes FROM trainingSessionItems WHERE sessionID = ? ORDER BY sortOrder",
                new String[]{String.valueOf(sessionId)})) {
            while (cursor.moveToNext()) {
                // loadDrill fills the board-derived fields. Minutes and note come from the session
                // item and are set afterwards, so they override whatever loadDrill set.
                Drill drill = loadDrill(cursor.getInt(0));
                drill.minutes = cursor.getInt(1);
                drill.note = cursor.isNull(2) ? "" : cursor.getString(2);
                drills.add(drill);
            }
        }
        return drills;
    }

    /** A drill for the saved play boardId; not available when the play is gone. */
    public final Drill loadDrill(int boardId) throws SQLException {
        Drill drill = new Drill();
        drill.id = boardId;
        Board board = helper.getBoard(boardId);
        // A deleted board still yields a drill, so the session's item survives. It is only flagged
        // unavailable and without an image, and none of its board fields are filled.
        if (board == null) {
            drill.available = false;
            drill.imageHidden = true;
            return drill;
        }
        drill.name = board.getName() == null ? "" : board.getName();
        drill.description = board.getNotes() == null ? "" : board.getNotes();
        drill.points = board.getPoints() == null ? "" : board.getPoints();
        drill.progressions = board.getProgressions() == null ? "" : board.getProgressions();
        // The image flag depends only on whether files/images/<boardId>.jpg exists at load time.
        drill.imageHidden = !new File(App.instance.getFilesDir(), "images/" + boardId + ".jpg").exists();
        return drill;
    }

    /** Inserts (id 0) or updates the session and replaces its items; returns its id. */
    public final long save(Session session) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Timestamps are stored as fractional seconds. For example, 1,700,000,001,500 ms becomes
        // 1700000001.5.
        double now = System.currentTimeMillis() / 1000.0;
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("name", session.name);
            values.put("notes", session.notes);
            values.put("updatedAt", now);
            long id = session.id;
            // An id of 0 marks a session not yet stored. Its insert also sets createdAt and
            // returns the new row id.
            if (id == 0L) {
                values.put("createdAt", now);
                id = db.insertOrThrow("trainingSessions", null, values);
            } else {
                db.update("trainingSessions", values, "row = ?", new String[]{String.valueOf(id)});
                // An existing session's items are all deleted here and rewritten below, so removed
                // or reordered drills need no separate diff.
                db.delete("trainingSessionItems", "sessionID = ?", new String[]{String.valueOf(id)});
            }
            int order = 0;
            for (Drill drill : session.drills) {
                ContentValues item = new ContentValues();
                item.put("sessionID", id);
                item.put("drillID", drill.id);
                // The sortOrder values follow list order, 0, 1, 2 and so on, which loadDrills
                // sorts by.
                item.put("sortOrder", order++);
                item.put("durationMinutes", drill.minutes);
                item.put("notes", drill.note);
                db.insertOrThrow("trainingSessionItems", null, item);
            }
            // This is reached only when every insert succeeds. If anything throws first,
            // endTransaction rolls back all writes and session.id is left unchanged.
            db.setTransactionSuccessful();
            session.id = id;
            return id;
        } finally {
            db.endTransaction();
        }
    }

    public final void delete(long sessionId) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("trainingSessionItems", "sessionID = ?", new String[]{String.valueOf(sessionId)});
            // Items are deleted before their session row, inside one transaction, so no step
            // leaves items pointing at a missing session.
            db.delete("trainingSessions", "row = ?", new String[]{String.valueOf(sessionId)});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
