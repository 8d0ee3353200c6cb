package unnamed;

import com.ralsarex.coachboard.data.models.Board;

/** A board taken out of a folder or the library: deleted is true when it left the library (its thumbnail went too). */
public final class BoardResult {
    public final Board board;
    public final boolean deleted;

    public BoardResult(Board board, boolean deleted) {
        this.board = board;
        this.deleted = deleted;
    }
}
