package unnamed;

import com.ralsarex.coachboard.data.database.DatabaseHelper;

/**
 * The one-time move of boards saved by older versions to the board size of this version: the
 * settings that keep its "board_legacy_board_data_migrated" flag, the database it rewrites and the
 * runner that does the rewrite off the main thread.
 */
public final class LegacyMigration {
    public AppPreferences settings;
    public DatabaseHelper dbHelper;
    public final BackgroundTaskRunner taskRunner = new BackgroundTaskRunner();
}
