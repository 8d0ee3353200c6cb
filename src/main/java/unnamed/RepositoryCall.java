package unnamed;

import java.sql.SQLException;

/** Reads, on the repository's executor, the stored position with the given id (kind 6). */
public final class RepositoryCall implements TaskExecutable {
    public final PositionRepository repository;
    public final int id;
    public final int kind;

    public RepositoryCall(PositionRepository repository, int id, int kind) {
        this.repository = repository;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object call() throws SQLException {
        return repository.databaseHelper.getPositionDao().queryForId(Integer.valueOf(this.id));
    }
}
