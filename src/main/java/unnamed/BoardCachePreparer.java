package unnamed;

import com.ralsarex.coachboard.data.database.DatabaseHelper;

import java.sql.SQLException;

/**
 * The preparation of the board cache, started on the board's first layout pass (width x height
 * is the board's size then): opens the database, which creates or upgrades it on first use, and
 * makes the DAOs of the saved boards, folders and teams, so the playbook and the board loads find
 * them ready. Screens that need the boards wait on it through ProfileManager.load().
 */
public final class BoardCachePreparer implements Runnable {
    public final ProfileManager cacheManager;
    public final int width;
    public final int height;

    public BoardCachePreparer(ProfileManager cacheManager, int width, int height) {
        this.cacheManager = cacheManager;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        DatabaseHelper databaseHelper = (DatabaseHelper) cacheManager.secondary;
        databaseHelper.getWritableDatabase();
        try {
            databaseHelper.getBoardDao();
            databaseHelper.getFolderDao();
            databaseHelper.getFolderEntryDao();
            databaseHelper.getTeamDao();
            databaseHelper.getPlayerDao();
            databaseHelper.getPlayerOnBoardDao();
        } catch (SQLException e) {
            // A failed preparation completes the future exceptionally; the next layout pass starts
            // another one.
            throw new IllegalStateException(e);
        }
    }
}
