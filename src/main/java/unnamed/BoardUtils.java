package unnamed;

import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Team;

import java.sql.SQLException;

/** Helpers of the board loader; a base class to others (IndexedItem), so it is open with a public constructor. */
public class BoardUtils {
    public BoardUtils() {
    }

    /** A board whose team was deleted since it was saved shows its players as they now stand in the database. */
    public static boolean shouldRefreshPlayers(Board board) {
        Team teamA = board.getTeamA();
        Team teamB = board.getTeamB();
        return (teamA != null && teamA.isDeleted()) || (teamB != null && teamB.isDeleted());
    }

    /** Reads the team and every player of the lineup again from the database; returns the same lineup. */
    public static TeamSet refreshPlayers(DatabaseHelper databaseHelper, TeamSet lineup) throws SQLException {
        if (lineup.team != null) {
            databaseHelper.getTeamDao().refresh(lineup.team);
        }
        refresh(databaseHelper, lineup.players);
        refresh(databaseHelper, lineup.substitutes);
        return lineup;
    }

    private static void refresh(DatabaseHelper databaseHelper, PlayerOnBoard[] players) throws SQLException {
        for (PlayerOnBoard player : players) {
            if (player != null && player.getPlayerData() != null) {
                databaseHelper.getPlayerDao().refresh(player.getPlayerData());
            }
        }
    }
}
