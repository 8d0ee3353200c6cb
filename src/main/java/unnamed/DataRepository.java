package unnamed;

import com.ralsarex.coachboard.data.database.DatabaseHelper;

/** The database that the screens' background tasks read and write. */
public final class DataRepository {
    public DatabaseHelper database;
}
