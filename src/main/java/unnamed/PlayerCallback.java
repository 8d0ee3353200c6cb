package unnamed;

import com.ralsarex.coachboard.data.models.Player;

/** Gets a player loaded from the database. */
public interface PlayerCallback {
    void onPlayerLoaded(Player player);
}
