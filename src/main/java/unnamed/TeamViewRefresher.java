/*
 * Passes one position to every player view on one side of the board. If team equals the team
 * layout's selected team, slots 0 to 10 are updated; otherwise slots 11 to 21 are updated. Slots
 * for which the activity returns no view are skipped.
 */
package unnamed;

import com.ralsarex.coachboard.ui.widget.PlayerView;

public final class TeamViewRefresher {
    public final BoardAnimationController game;
    public final int team;
    public final int posX;
    public final int posY;

    public TeamViewRefresher(BoardAnimationController game, int team, int posX, int posY) {
        this.game = game;
        this.team = team;
        this.posX = posX;
        this.posY = posY;
    }

    public final void refresh() {
        int start;
        int end;
        BoardAnimationController game = this.game;
        // Player slots 0-10 belong to the matching team, slots 11-21 to the other one
        if (this.team == game.teamLayout.getSelectedTeam()) {
            end = 11;
            start = 0;
        } else {
            end = 22;
            start = 11;
        }
        // end is exclusive, so each branch covers exactly eleven slots.
        for (int index = start; index < end; index++) {
            PlayerView teamPlayerView = this.game.activity.getPlayerView(index);
            if (teamPlayerView != null) {
                teamPlayerView.updatePlayerState(this.posX, this.posY);
            }
        }
    }
}
