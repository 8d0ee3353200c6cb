package unnamed;

import com.ralsarex.coachboard.data.database.DatabaseHelper;

/** The database the board edits are written to (an opened board saved again in place, players added from the board), with the executor its tasks run on. */
public final class BoardContext {
    public final DatabaseHelper databaseHelper;
    public final RepositoryExecutor executor;

    public BoardContext(DatabaseHelper databaseHelper, RepositoryExecutor executor) {
        this.databaseHelper = databaseHelper;
        this.executor = executor;
    }
}
