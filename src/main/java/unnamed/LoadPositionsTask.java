package unnamed;

import android.util.Pair;

import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;

import java.sql.SQLException;
import java.util.List;

/**
 * Reads the board being edited (boardId) with the folder entries that file it, for the save / edit
 * board screen; kind tells which caller made it. The result is a Pair of the board and its entries.
 */
public final class LoadPositionsTask implements TaskExecutable {
    public final DbContext dbContext;
    public final int boardId;
    public final int kind;

    public LoadPositionsTask(DbContext dbContext, int boardId, int kind) {
        this.dbContext = dbContext;
        this.boardId = boardId;
        this.kind = kind;
    }

    @Override
    public final Object call() throws SQLException {
        DatabaseHelper helper = dbContext.databaseHelper;
        Board board = helper.getBoard(boardId);
        if (board == null) {
            throw new SQLException("No board with id " + boardId);
        }
        List entries = helper.getFolderEntryDao().queryForEq("boardId", boardId);
        return new Pair<>(board, entries);
    }
}
