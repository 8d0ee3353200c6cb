package unnamed;

import com.ralsarex.coachboard.data.database.DatabaseHelper;

/** The database that the screens' background tasks read and write, with the executor they run on. */
public final class DataRepository {
    public DatabaseHelper database;
    public RepositoryExecutor executor;
}
