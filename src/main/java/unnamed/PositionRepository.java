package unnamed;

import com.ralsarex.coachboard.data.database.DatabaseHelper;

/** The database the teams and positions are written to, with the executor its tasks run on. */
public final class PositionRepository {
    public final DatabaseHelper databaseHelper;
    public final RepositoryExecutor executor;

    public PositionRepository(DatabaseHelper databaseHelper, RepositoryExecutor executor) {
        this.databaseHelper = databaseHelper;
        this.executor = executor;
    }
}
