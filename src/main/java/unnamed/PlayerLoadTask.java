package unnamed;

import java.sql.SQLException;

/** Reads one player (playerId) as it now stands in the database; kind tells which caller made it. */
public final class PlayerLoadTask implements TaskExecutable {
    public final PlayerRepository repository;
    public final int playerId;
    public final int kind;

    public PlayerLoadTask(PlayerRepository repository, int playerId, int kind) {
        this.repository = repository;
        this.playerId = playerId;
        this.kind = kind;
    }

    @Override
    public final Object call() throws SQLException {
        return repository.databaseHelper.getPlayerDao().queryForId(playerId);
    }
}
