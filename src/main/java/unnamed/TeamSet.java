package unnamed;

import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Team;

/**
 * One team as it stands on the board: the team, its field players by slot and its substitutes
 * by bench slot (null where a slot is empty).
 */
public final class TeamSet {
    public Team team;
    public PlayerOnBoard[] players = new PlayerOnBoard[11];
    public PlayerOnBoard[] substitutes = new PlayerOnBoard[9];

    public TeamSet() {
    }

    public TeamSet(Team team, PlayerOnBoard[] players, PlayerOnBoard[] substitutes) {
        this.team = team;
        this.players = players;
        this.substitutes = substitutes;
    }

    /** Gives the team the marker shape and colour of style (shape first). */
    public final void applyStyle(int[] style) {
        if (team != null) {
            team.setShape(style[0]);
            team.setColor(style[1]);
        }
    }
}
