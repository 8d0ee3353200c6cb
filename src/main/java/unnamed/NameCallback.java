package unnamed;

import android.util.Log;

import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.ui.MainActivity;
import com.ralsarex.coachboard.ui.widget.PlayerView;

/**
 * The steps after a player was edited. Kind 8 is told by the executor how reading the player
 * ended and hands the player to its RefreshUsingNamesCallback (target); kind 3 redraws, on the
 * board of its BoardAnimationController (target), every view that shows the player.
 */
public final class NameCallback implements TaskListener {
    public final Object target;
    public final int kind;

    public NameCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        ((RefreshUsingNamesCallback) target).onPlayerLoaded((Player) result);
    }

    @Override
    public final void onError(Exception e) {
        // The board keeps the player as it was drawn.
        Log.e("NameCallback", "edited player could not be read", e);
    }

    public final void onPlayerUpdated(Player player) {
        MainActivity activity = ((BoardAnimationController) target).activity;
        if (activity == null) {
            return;
        }
        for (int i = 0; i < 22; i++) {
            redraw(activity.getPlayerView(i), player);
        }
        for (PlayerView view : activity.teamASubstituteViews) {
            redraw(view, player);
        }
        for (PlayerView view : activity.teamBSubstituteViews) {
            redraw(view, player);
        }
    }

    private static void redraw(PlayerView view, Player player) {
        if (view != null && view.getPlayer() != null && view.getPlayer().getPlayerData() != null
                && view.getPlayer().getPlayerData().getId() == player.getId()) {
            view.setPlayer(view.getPlayer());
            view.setPlayerImage(player.getImage());
            view.invalidate();
        }
    }
}
