package unnamed;

import com.ralsarex.coachboard.data.database.DatabaseHelper;

/** The database new boards are saved to, with the executor its tasks run on. */
public final class GameSaver {
    public final DatabaseHelper databaseHelper;
    public final RepositoryExecutor executor;

    public GameSaver(DatabaseHelper databaseHelper, RepositoryExecutor executor) {
        this.databaseHelper = databaseHelper;
        this.executor = executor;
    }
}
