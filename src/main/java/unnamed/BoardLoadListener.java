package unnamed;

import android.view.View;

/**
 * Draws a board that is not one of the saved boards: kind 0 a built-in drill, kind 1 a play shared
 * with the user. The screen leaves the mode of a saved board first; a shared play becomes the
 * shared board whose details the info button shows.
 */
public final class BoardLoadListener extends LoadBoardCallback {
    public final int kind;

    public BoardLoadListener(BoardAnimationController controller, int kind) {
        super(controller, 0, false);
        this.kind = kind;
    }

    @Override
    public final void onBoardLoaded(BoardData data) {
        if (controller.activity == null) {
            return;
        }
        controller.activity.applyModeLayout(-1, false);
        super.onBoardLoaded(data);
        if (kind == 1) {
            controller.activity.sharedBoard = data.board;
            controller.activity.infoButton.setVisibility(View.VISIBLE);
        } else {
            controller.activity.infoButton.setVisibility(View.GONE);
        }
    }
}
