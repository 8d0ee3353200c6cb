package unnamed;

import com.j256.ormlite.dao.Dao;
import com.ralsarex.coachboard.data.models.Player;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A write run on the player repository's thread. Kind 6: saves the order of a team's players as
 * listed (each player's order becomes its index), all in one batch.
 */
public final class SamenessGroup implements Callable {
    public final int kind;
    public final PlayerRepository repository;
    public final List players;

    public SamenessGroup(int kind, PlayerRepository repository, List players) {
        this.kind = kind;
        this.repository = repository;
        this.players = players;
    }

    @Override
    public final Object call() throws Exception {
        final Dao playerDao = repository.databaseHelper.getPlayerDao();
        playerDao.callBatchTasks(() -> {
            for (int order = 0; order < players.size(); order++) {
                Player player = (Player) players.get(order);
                player.setOrder(order);
                playerDao.update(player);
            }
            return null;
        });
        return null;
    }
}
