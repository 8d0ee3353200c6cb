/*
 * Takes a team's reloaded lineup and sets the visibility of that team's eleven field markers on
 * the board. The team counts as the first team when it is the board's first TeamSet itself or
 * holds the same team id. First-team slots map to views 0 to 10 and the other team's slots to
 * views 11 to 21.
 */
package unnamed;

import android.view.View;

import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.data.models.Team;
import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.widget.PlayerView;

/** Shows the field players of team teamId that are on the field after its player count changed, and hides the others. */
public final class TeamPlayersCallback implements TeamOrderListener {
    public final BoardAnimationController controller;
    public final int teamId;

    public TeamPlayersCallback(BoardAnimationController controller, int teamId) {
        this.controller = controller;
        this.teamId = teamId;
    }

    @Override
    public final void onTeamSet(TeamSet team) {
        MainActivity activity = controller.activity;
        if (activity == null) {
            return;
        }
        // An id match lets a different TeamSet object holding the same team still count as the
        // first team, e.g. ids 4 and 4.
        boolean firstTeam = team == controller.boardState.firstTeam
                || (team.team != null && ((Team) controller.boardState.firstTeam.team) != null
                && ((Team) team.team).getId() == ((Team) controller.boardState.firstTeam.team).getId());
        for (int i = 0; i < 11; i++) {
            PlayerOnBoard player = team.players[i];
            PlayerView view = activity.getPlayerView(firstTeam ? i : i + 11);
            // Empty slots and missing views are skipped, so those views keep their current
            // visibility.
            if (player != null && view != null) {
                view.setVisibility(player.isInvisible() ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
}
