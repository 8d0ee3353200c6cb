package unnamed;

import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Team;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The rosters of the two default teams (ids 1 and 2, seeded by DatabaseHelper) as players on a
 * board: the first 11 players in their order are the field players, the next 9 the substitutes.
 * contextHolder holds the board and team settings.
 */
public final class PlayerLists {
    public final TeamContext contextHolder;
    public final DatabaseHelper databaseHelper;

    public PlayerLists(TeamContext contextHolder, DatabaseHelper databaseHelper) {
        this.contextHolder = contextHolder;
        this.databaseHelper = databaseHelper;
    }

    public final Team getTeamA() throws SQLException {
        return databaseHelper.getTeam(contextHolder.getFirstTeamId());
    }

    public final Team getTeamB() throws SQLException {
        return databaseHelper.getTeam(contextHolder.getSecondTeamId());
    }

    public final ArrayList getTeamOnePlayers() throws SQLException {
        return roster(1, 0, 11);
    }

    public final ArrayList getTeamOneSubstitutes() throws SQLException {
        return roster(1, 11, 20);
    }

    public final ArrayList getTeamTwoPlayers() throws SQLException {
        return roster(2, 0, 11);
    }

    public final ArrayList getTeamTwoSubstitutes() throws SQLException {
        return roster(2, 11, 20);
    }

    /** Players from index from (inclusive) to to (exclusive) of the team's players, each as a new player on the board. */
    public final ArrayList roster(int teamId, int from, int to) throws SQLException {
        List<Player> players = databaseHelper.getPlayersForTeam(teamId);
        ArrayList<PlayerOnBoard> result = new ArrayList<>();
        for (int i = from; i < to && i < players.size(); i++) {
            PlayerOnBoard playerOnBoard = new PlayerOnBoard();
            // Unsaved, it carries its player's id (as BoardShareCodec.wrapPlayersOnBoard does), so
            // the substitution drop tells two players apart; saving gives it a row id of its own.
            playerOnBoard.setId(players.get(i).getId());
            playerOnBoard.setPlayerData(players.get(i));
            playerOnBoard.setSubstitute(from > 0);
            result.add(playerOnBoard);
        }
        return result;
    }

    /**
     * The teams chosen in the settings for a board that has none of its own (the board the screen
     * starts with, a shared play): each with its first 11 players on the field, those past the
     * team's player count hidden, and the next 9 on the bench.
     */
    public final void putStartingTeams(BoardData data) throws SQLException {
        data.firstTeam = lineup(contextHolder.getFirstTeamId(), contextHolder.firstTeamPlayersCount);
        data.secondTeam = lineup(contextHolder.getSecondTeamId(), contextHolder.secondTeamPlayersCount);
    }

    public final TeamSet lineup(int teamId, int playerCount) throws SQLException {
        FileDestination builder = new FileDestination();
        builder.team = databaseHelper.getTeam(teamId);
        ArrayList players = roster(teamId, 0, 11);
        for (int i = 0; i < players.size(); i++) {
            ((PlayerOnBoard) players.get(i)).setInvisible(i >= playerCount);
        }
        builder.setPlayers(players);
        builder.setSubstitutes(roster(teamId, 11, 20));
        return builder.build();
    }
}
