package unnamed;

import com.ralsarex.coachboard.data.models.PlayerOnBoard;
import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.widget.PlayerView;

/**
 * Redraws a team whose players were put in a new order: each field slot keeps the place its view
 * stands at and shows the player now in that slot. The marker and field values were read when the
 * order changed (p1w, p1h for the first team, p2w, p2h for the second, fw, fh the field).
 */
public final class OrderChangedCallback {
    public final BoardAnimationController controller;
    public final boolean firstTeam;
    public final int p1w;
    public final int p1h;
    public final int fw;
    public final int fh;
    public final int p2w;
    public final int p2h;

    public OrderChangedCallback(BoardAnimationController controller, boolean firstTeam, int p1w, int p1h,
                                int fw, int fh, int p2w, int p2h) {
        this.controller = controller;
        this.firstTeam = firstTeam;
        this.p1w = p1w;
        this.p1h = p1h;
        this.fw = fw;
        this.fh = fh;
        this.p2w = p2w;
        this.p2h = p2h;
    }

    public final void onTeamSet(TeamSet team) {
        MainActivity activity = controller.activity;
        if (activity == null) {
            return;
        }
        for (int i = 0; i < 11; i++) {
            PlayerOnBoard player = team.players[i];
            PlayerView view = activity.getPlayerView(firstTeam ? i : i + 11);
            if (player == null || view == null) {
                continue;
            }
            float x = view.getX();
            float y = view.getY();
            if (firstTeam) {
                activity.placeTeamAPlayer(player, i, !player.isInvisible(), x, y, p1w, p1h, fw, fh);
            } else {
                activity.placeTeamBPlayer(player, i, !player.isInvisible(), x, y, p2w, p2h, fw, fh);
            }
            player.setPosition(x, y);
        }
    }
}
