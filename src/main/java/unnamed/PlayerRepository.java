package unnamed;

import com.ralsarex.coachboard.data.database.DatabaseHelper;

/** The database the players are read from, with the executor its tasks run on. */
public final class PlayerRepository {
    public final DatabaseHelper databaseHelper;
    public final RepositoryExecutor executor;

    public PlayerRepository(DatabaseHelper databaseHelper, RepositoryExecutor executor) {
        this.databaseHelper = databaseHelper;
        this.executor = executor;
    }
}
