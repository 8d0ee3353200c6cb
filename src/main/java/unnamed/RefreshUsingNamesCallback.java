package unnamed;

import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.data.models.PlayerOnBoard;

/**
 * Puts a player read again from the database (after an edit) in place of the old copy in every
 * slot of both teams on the board, then has callback redraw the player. kind tells which caller
 * made it.
 */
public final class RefreshUsingNamesCallback {
    public final int kind;
    public final AnimationFrameState boardState;
    public final NameCallback callback;

    public RefreshUsingNamesCallback(int kind, AnimationFrameState boardState, NameCallback callback) {
        this.kind = kind;
        this.boardState = boardState;
        this.callback = callback;
    }

    public final void onPlayerLoaded(Player player) {
        if (player == null) {
            return;
        }
        replace(boardState.firstTeam.players, player);
        replace(boardState.firstTeam.substitutes, player);
        replace(boardState.secondTeam.players, player);
        replace(boardState.secondTeam.substitutes, player);
        callback.onPlayerUpdated(player);
    }

    private static void replace(PlayerOnBoard[] slots, Player player) {
        for (PlayerOnBoard slot : slots) {
            if (slot != null && slot.getPlayerData() != null && slot.getPlayerData().getId() == player.getId()) {
                slot.setPlayerData(player);
            }
        }
    }
}
