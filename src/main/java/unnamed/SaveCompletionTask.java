package unnamed;

import com.ralsarex.coachboard.data.models.Board;

/**
 * Told how a new board's save ended: the saved board becomes the board of boardData and goes on
 * to callback; a failure goes on as it is. kind and flag tell which save made it.
 */
public final class SaveCompletionTask implements TaskListener {
    public final GameSaver saver;
    public final BoardData boardData;
    public final SaveResultCallback callback;
    public final int kind;
    public final boolean flag;

    public SaveCompletionTask(GameSaver saver, BoardData boardData, SaveResultCallback callback, int kind, boolean flag) {
        this.saver = saver;
        this.boardData = boardData;
        this.callback = callback;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void onSuccess(Object result) {
        boardData.board = (Board) result;
        callback.onSaved(boardData.board);
    }

    @Override
    public final void onError(Exception e) {
        callback.onFailed(e);
    }
}
