package unnamed;

import com.ralsarex.coachboard.data.models.Board;

/**
 * Posted when a board is picked in a board chooser; shouldDismiss asks the playbook dialog to
 * close as well.
 */
public class BoardSelectedEvent {
    public final Board board;
    public boolean shouldDismiss;

    public BoardSelectedEvent(Board board) {
        this.board = board;
    }

    public Board getBoard() {
        return board;
    }

    public int getBoardId() {
        return board.getId();
    }
}
