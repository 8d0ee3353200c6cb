/*
 * Loads plays for the older playbook list and deletes or restores them, with folder id -1 standing
 * for the all-plays list and any other id for one folder. All database work runs synchronously
 * through the app's DatabaseHelper. Each outcome goes to the view if one is attached, and a
 * database error reloads the list that the folder id names, so the screen matches the stored data
 * again.
 */
package boards;

import android.content.Context;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.FolderEntry;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.BoardImage;
import unnamed.ThumbnailUtils;

/**
 * Presenter of the plays list of the older playbook: all plays (folder id -1) or one folder's, a
 * delete (the play itself from the all-plays list, only its place in the folder from a folder) and
 * the undo of a delete.
 */
public class BoardsPresenter {
    private BoardsView view;

    public void attachView(BoardsView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    private DatabaseHelper db() {
        return App.getInstance().getDatabaseHelper();
    }

    private Context context() {
        return App.getInstance().getApplicationContext();
    }

    private void show(List<Board> boards) {
        if (view != null) {
            view.showProgress(false);
            view.showEmptyState(boards.isEmpty());
            view.showBoards(boards);
        }
    }

    public void loadAllBoards() {
        if (view != null) {
            view.showProgress(true);
        }
        try {
            show(db().getBoardDao().queryForAll());
        } catch (SQLException e) {
            show(new ArrayList<>());
        }
    }

    public void loadBoardsForFolder(int folderId) {
        if (view != null) {
            view.showProgress(true);
        }
        try {
            // Only entries whose folderId column equals the id are read, then sorted by ascending
            // position, so a folder's plays show in their stored order.
            List<FolderEntry> entries = db().getFolderEntryDao().queryForEq("folderId", folderId);
            entries.sort(Comparator.comparingInt(FolderEntry::getPosition));
            List<Board> boards = new ArrayList<>();
            for (FolderEntry entry : entries) {
                // Entries with no board are skipped.
                if (entry.getBoard() != null) {
                    boards.add(entry.getBoard());
                }
            }
            show(boards);
        } catch (SQLException e) {
            show(new ArrayList<>());
        }
    }

    public void selectBoard(Board board, int folderId) {
        try {
            if (folderId == -1) {
                // The board's contents are deleted before the board row itself, and the thumbnail
                // file last, found by the board's id.
                db().deleteBoardContents(board);
                db().getBoardDao().delete(board);
                ThumbnailUtils.deleteThumbnail(context(), board.getId());
            } else {
                db().removeBoardFromFolder(folderId, board);
            }
            if (view != null) {
                // The flag is true only for a full delete, and false when the play only left a
                // folder.
                view.showBoardDeleted(board, folderId == -1);
            }
        } catch (SQLException e) {
            loadBoardsAfterError(folderId);
        }
    }

    public void restoreBoard(BoardImage snapshot, int folderId) {
        if (snapshot == null) {
            return;
        }
        try {
            Board board = db().restoreBoard(snapshot, folderId);
            // The thumbnail is saved under the id of the board that restoreBoard returns, not
            // under any id taken from the snapshot.
            ThumbnailUtils.saveThumbnail(context(), (android.graphics.Bitmap) snapshot.bitmap, board.getId());
            if (view != null) {
                view.showBoardRestored(board);
            }
        } catch (SQLException e) {
            loadBoardsAfterError(folderId);
        }
    }

    private void loadBoardsAfterError(int folderId) {
        if (folderId == -1) {
            loadAllBoards();
        } else {
            loadBoardsForFolder(folderId);
        }
    }
}
