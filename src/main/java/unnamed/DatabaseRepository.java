package unnamed;

import com.ralsarex.coachboard.data.database.DatabaseHelper;

/**
 * A repository over the app database: the database ProviderFactory sets after construction and
 * the executor its tasks run on.
 */
public final class DatabaseRepository {
    public final RepositoryExecutor executor;
    public DatabaseHelper database;

    public DatabaseRepository(RepositoryExecutor executor) {
        this.executor = executor;
    }
}
