package unnamed;

import com.ralsarex.coachboard.data.models.Board;

import java.util.ArrayList;

/**
 * Completes a built-in drill for the board: the starting board read by the repository (the teams
 * chosen in the settings) gets the drill's board, objects and lines laid out for this board's
 * size, and goes into the board state and on to callback to be drawn.
 */
public final class DrillLoadCallback implements BoardLoadCallback {
    public final AnimationFrameState boardState;
    public final Board board;
    public final ArrayList objects;
    public final ArrayList lines;
    public final BoardLoadListener callback;

    public DrillLoadCallback(AnimationFrameState boardState, Board board, ArrayList objects, ArrayList lines,
                             BoardLoadListener callback) {
        this.boardState = boardState;
        this.board = board;
        this.objects = objects;
        this.lines = lines;
        this.callback = callback;
    }

    @Override
    public final void onLoaded(BoardData data) {
        data.board = board;
        data.boardObjects = objects;
        data.lines = lines;
        new BoardLoadTask(boardState, false, callback, 0).onLoaded(data);
    }

    @Override
    public final void onFailed(LoadException e) {
        callback.onBoardFailed(e);
    }
}
