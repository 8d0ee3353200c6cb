package unnamed;

import com.ralsarex.coachboard.data.models.Board;

/** Hands the end of a save on to the screen's callback (target); kind tells which save made it. */
public final class SaveResultCallback {
    public final StateUpdateCallback target;
    public final int kind;

    public SaveResultCallback(StateUpdateCallback target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onSaved(Board board) {
        target.onBoardSaved(board);
    }

    public final void onFailed(Exception e) {
        target.onSaveFailed(e);
    }
}
