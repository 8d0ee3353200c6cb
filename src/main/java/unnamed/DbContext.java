package unnamed;

import com.ralsarex.coachboard.data.database.DatabaseHelper;

/** The database of the saved boards and folders (restore, remove, rename), with the executor its tasks run on. */
public final class DbContext {
    public final DatabaseHelper databaseHelper;
    public final RepositoryExecutor executor;

    public DbContext(DatabaseHelper databaseHelper, RepositoryExecutor executor) {
        this.databaseHelper = databaseHelper;
        this.executor = executor;
    }
}
