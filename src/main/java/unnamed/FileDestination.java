package unnamed;

import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Team;

import java.util.List;

/**
 * Builds one team as it stands on the board (a TeamSet): the team, its field players in slots
 * 0..10 and its substitutes in bench slots 0..8. Players past the last slot are left out; slots
 * with no player stay null.
 */
public final class FileDestination {
    public Team team;
    private final PlayerOnBoard[] players = new PlayerOnBoard[11];
    private final PlayerOnBoard[] substitutes = new PlayerOnBoard[9];

    public final void setPlayers(List list) {
        fill(players, (PlayerOnBoard[]) list.toArray(new PlayerOnBoard[0]));
    }

    public final void setSubstitutes(List list) {
        fill(substitutes, (PlayerOnBoard[]) list.toArray(new PlayerOnBoard[0]));
    }

    public final void setFieldPlayers(PlayerOnBoard[] array) {
        fill(players, array);
    }

    public final void setBenchPlayers(PlayerOnBoard[] array) {
        fill(substitutes, array);
    }

    private static void fill(PlayerOnBoard[] slots, PlayerOnBoard[] source) {
        for (int i = 0; i < slots.length; i++) {
            slots[i] = source != null && i < source.length ? source[i] : null;
        }
    }

    public final TeamSet build() {
        return new TeamSet(team, players.clone(), substitutes.clone());
    }
}
