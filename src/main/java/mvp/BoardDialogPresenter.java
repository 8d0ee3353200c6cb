package mvp;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import unnamed.EditGameEvent;
import unnamed.SaveGameEvent;

/**
 * Presenter of the save / edit board screen: loads the folders and the board being edited from the
 * database, and hands a save or an edit to the board as a SaveGameEvent / EditGameEvent (the board
 * captures itself and stores the play with its folders).
 */
public class BoardDialogPresenter {
    private BoardDialogView view;

    public void attachView(BoardDialogView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void loadFolders() {
        try {
            List folders = App.getInstance().getDatabaseHelper().getFolderDao().queryForAll();
            if (view != null) {
                view.onFoldersLoaded(folders);
            }
        } catch (SQLException e) {
            if (view != null) {
                view.onFoldersLoadingFailed();
            }
        }
    }

    public void loadBoard(int boardId) {
        try {
            DatabaseHelper db = App.getInstance().getDatabaseHelper();
            Board board = db.getBoard(boardId);
            List entries = db.getFolderEntryDao().queryForEq("boardId", boardId);
            if (view != null && board != null) {
                view.onBoardLoaded(board, entries);
            }
        } catch (SQLException e) {
            if (view != null) {
                view.onError(e.getMessage());
            }
        }
    }

    public void saveBoard(String name, String description, String points, String progressions, ArrayList folders, boolean isVideo) {
        App.getEventBus().post(new SaveGameEvent(folders, name, description, points, progressions));
    }

    public void updateBoard(int boardId, String name, String description, String points, String progressions, ArrayList folders, boolean isVideo) {
        App.getEventBus().post(new EditGameEvent(boardId, folders, name, description, points, progressions));
    }
}
