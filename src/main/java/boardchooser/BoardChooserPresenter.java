/*
 * Lets the folder picker dialog list the plays from the database that are not already in a folder,
 * and link a chosen play to a folder. Each call reads the database synchronously on the calling
 * thread and reports to the view only while one is attached, so calls after detachView still run
 * their queries but show nothing.
 */
package boardchooser;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.Folder;
import com.ralsarex.coachboard.data.models.FolderEntry;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the dialog that adds existing plays to a folder: lists the plays not in the folder
 * yet, and puts a picked play last in the folder.
 */
public class BoardChooserPresenter {
    private BoardChooserView view;

    public void attachView(BoardChooserView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void loadBoards(List<Integer> excludedIds) {
        if (view != null) {
            view.showProgress(true);
        }
        List<Board> boards = new ArrayList<>();
        try {
            for (Board board : (List<Board>) App.getInstance().getDatabaseHelper().getBoardDao().queryForAll()) {
                // A null exclusion list keeps every board; boards are matched by their id.
                if (excludedIds == null || !excludedIds.contains(board.getId())) {
                    boards.add(board);
                }
            }
        } catch (SQLException e) {
            // A failed query shows an empty list rather than a partial one.
            boards.clear();
        }
        if (view != null) {
            view.showProgress(false);
            view.showEmptyView(boards.isEmpty());
            view.showBoards(boards);
        }
    }

    public void addBoardToFolder(Board board, int folderId, int playsCount) {
        try {
            DatabaseHelper db = App.getInstance().getDatabaseHelper();
            Folder folder = (Folder) db.getFolderDao().queryForId(folderId);
            // An unknown folder id creates nothing and tells the view nothing.
            if (folder != null) {
                db.getFolderEntryDao().create(new FolderEntry(board, folder, playsCount));
            }
        } catch (SQLException e) {
            if (view != null) {
                view.showEmptyView(false);
            }
        }
    }
}
