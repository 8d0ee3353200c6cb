package unnamed;

import android.content.SharedPreferences;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;

import java.sql.SQLException;
import java.util.List;

/**
 * The sample training session offered from the what's-new sheet: made once from the first saved
 * plays (the built-in drills), 15 minutes each, and kept like any other session.
 */
public final class SampleData {
    public static final String PREFS = "user_session_prefs";
    public static final String KEY_SAMPLE_ID = "training_sample_session_id";

    /**
     * Returns the id of the sample session, making it if it does not exist yet. dayOffset moves its
     * creation time by whole days; sampleCount is the number of plays taken.
     */
    public static long initialize(App app, DatabaseHelper helper, int dayOffset, int sampleCount) throws SQLException {
        SharedPreferences prefs = app.getSharedPreferences(PREFS, 0);
        DatabaseAccess access = new DatabaseAccess(helper, 25);
        long existing = prefs.getLong(KEY_SAMPLE_ID, 0L);
        if (existing != 0L && access.loadSession(existing) != null) {
            return existing;
        }
        Session session = new Session();
        session.name = app.getString(R.string.training_sample_name);
        session.notes = app.getString(R.string.training_sample_notes);
        List<Board> boards = helper.getBoardDao().queryBuilder().orderBy("id", true).limit((long) sampleCount).query();
        for (Board board : boards) {
            Drill drill = access.loadDrill(board.getId());
            drill.minutes = 15;
            session.drills.add(drill);
        }
        long id = access.save(session);
        if (dayOffset != 0) {
            double createdAt = System.currentTimeMillis() / 1000.0 + dayOffset * 86400.0;
            helper.getWritableDatabase().execSQL("UPDATE trainingSessions SET createdAt = ? WHERE row = ?", new Object[]{createdAt, id});
        }
        prefs.edit().putLong(KEY_SAMPLE_ID, id).apply();
        return id;
    }
}
