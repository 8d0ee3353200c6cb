package unnamed;

import com.ralsarex.coachboard.data.database.DatabaseHelper;

/**
 * Where plays shared with the user are made ready for the board: the database and the team
 * settings their teams come from, with the executor its tasks run on.
 */
public final class SharedGameRepository {
    public final DatabaseHelper databaseHelper;
    public final RepositoryExecutor executor;
    public final PlayerLists settingsStore;

    public SharedGameRepository(DatabaseHelper databaseHelper, RepositoryExecutor executor, PlayerLists settingsStore) {
        this.databaseHelper = databaseHelper;
        this.executor = executor;
        this.settingsStore = settingsStore;
    }
}
