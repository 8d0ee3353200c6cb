package unnamed;

import android.content.SharedPreferences;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Board;

/**
 * Shows the end of a new board's save on the main screen: the saving dialog closes, the count of
 * saved boards (which the free limit reads) goes up by one and the saved board is loaded from the
 * database in its place; a failure is told to the user.
 */
public final class StateUpdateCallback {
    public final BoardAnimationController controller;
    public final int kind;

    public StateUpdateCallback(BoardAnimationController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    public final void onBoardSaved(Board board) {
        SharedPreferences prefs = controller.loadingState.sharedPreferences;
        prefs.edit().putInt("saved_boards_count", prefs.getInt("saved_boards_count", 0) + 1).apply();
        if (controller.activity == null) {
            return;
        }
        controller.activity.savingDialog.dismiss();
        controller.activity.showError(controller.activity.getString(R.string.board_edited_message));
        controller.activity.reloadBoard(board.getId(), false);
    }

    public final void onSaveFailed(Exception e) {
        if (controller.activity == null) {
            return;
        }
        controller.activity.savingDialog.dismiss();
        controller.activity.showError(controller.activity.getString(R.string.board_edit_failure_message));
    }
}
