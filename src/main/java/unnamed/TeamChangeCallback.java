/*
 * Places a newly chosen team's players on the board. The activity puts each player present in
 * slots 0 to 10 at its team's position marker, with that team's shape and colour and the shared
 * style and size from the controller's TeamContext. The returned position is stored on the player,
 * and then the substitutes are hidden.
 */
package unnamed;

import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Puts a team newly chosen in the settings on the board: its players take the slots of the first
 * (firstTeam) or second team and line up on that team's start marker. kind tells which caller made it.
 */
public final class TeamChangeCallback implements TeamOrderListener {
    public final BoardAnimationController controller;
    public final boolean firstTeam;
    public final int kind;

    public TeamChangeCallback(BoardAnimationController controller, boolean firstTeam, int kind) {
        this.controller = controller;
        this.firstTeam = firstTeam;
        this.kind = kind;
    }

    @Override
    public final void onTeamSet(TeamSet team) {
        MainActivity activity = controller.activity;
        // Without an attached activity there is no board, so the call does nothing, not even
        // hiding substitutes.
        if (activity == null) {
            return;
        }
        TeamContext layout = controller.teamLayout;
        // i is also the slot index passed to the activity, and a players array shorter than 11
        // throws.
        for (int i = 0; i < 11; i++) {
            PlayerOnBoard player = team.players[i];
            if (player == null) {
                continue;
            }
            PlayerPosition position;
            if (firstTeam) {
                position = activity.placeTeamAPlayer(player, i, !player.isInvisible(),
                        activity.firstTeamPositionText.getX(), activity.firstTeamPositionText.getY(),
                        layout.getFirstTeamShape(), layout.getFirstTeamColor(),
                        layout.getPlayerStyle(), layout.getPlayerSize());
            } else {
                position = activity.placeTeamBPlayer(player, i, !player.isInvisible(),
                        activity.secondTeamPositionText.getX(), activity.secondTeamPositionText.getY(),
                        layout.getSecondTeamShape(), layout.getSecondTeamColor(),
                        layout.getPlayerStyle(), layout.getPlayerSize());
            }
            // A null placement leaves the player's stored coordinates unchanged.
            if (position != null) {
                player.setPosition(position.x, position.y);
            }
        }
        activity.hideSubstitutes();
    }
}
