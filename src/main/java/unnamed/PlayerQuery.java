package unnamed;

import java.util.concurrent.Callable;

/**
 * Reads from the player repository on the repository's thread. Kind 5: the players of one team,
 * not deleted, in their saved order.
 */
public final class PlayerQuery implements Callable {
    public final PlayerRepository repository;
    public final int teamId;
    public final int kind;

    public PlayerQuery(PlayerRepository repository, int teamId, int kind) {
        this.repository = repository;
        this.teamId = teamId;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        return repository.databaseHelper.getPlayersForTeam(teamId);
    }
}
