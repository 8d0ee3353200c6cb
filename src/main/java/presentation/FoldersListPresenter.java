/*
 * Loads all folders through the app's folder DAO into one cached list, and the view's row
 * positions index into that list, so clicks and deletes must refer to the order last shown. The
 * view is optional: every callback checks it for null, so work finishing after detachView still
 * runs but reports nothing. A delete removes the row in the database and posts a FolderChangeEvent
 * on the app's event bus, but leaves the cached list as it was.
 */
package presentation;

import android.content.Context;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Folder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import boards.CategorizedBoardsPresenter;
import unnamed.FolderChangeEvent;

/**
 * Presenter of the folders list of the older playbook: loads the folders, opens the tapped one in
 * the playbook's folder tab, and deletes a folder (not the undeletable default ones).
 */
public class FoldersListPresenter {
    private FoldersListView view;
    /**
     * Starts empty, so before the first successful loadFolders every position fails the bounds
     * checks and clicks or deletes do nothing.
     */
    private List folders = new ArrayList();

    public void attachView(FoldersListView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * Progress is turned on before the query and off on both outcomes; on an SQLException the
     * cached list keeps whatever it held before.
     */
    public void loadFolders() {
        if (view != null) {
            view.showProgress(true);
        }
        try {
            // The query runs synchronously on the caller's thread.
            folders = App.getInstance().getDatabaseHelper().getFolderDao().queryForAll();
            if (view != null) {
                view.showProgress(false);
                view.showFolders(folders);
            }
        } catch (SQLException e) {
            if (view != null) {
                view.showProgress(false);
                view.showError(e.getMessage());
            }
        }
    }

    public void onFolderClicked(int position) {
        // With three folders only positions 0 to 2 pass; -1 or 3 are ignored silently.
        if (position >= 0 && position < folders.size()) {
            CategorizedBoardsPresenter.selectFolder((Folder) folders.get(position));
        }
    }

    public void deleteFolder(int position, Context context) {
        if (position < 0 || position >= folders.size()) {
            return;
        }
        Folder folder = (Folder) folders.get(position);
        // An undeletable folder is never sent to the database; the view is only told why.
        if (!folder.isDeletable()) {
            if (view != null) {
                view.showCantDeleteError();
            }
            return;
        }
        try {
            App.getInstance().getDatabaseHelper().deleteFolder(folder.getId());
            // Posted only when deleteFolder returned without an SQLException.
            App.getEventBus().post(new FolderChangeEvent());
        } catch (SQLException e) {
            if (view != null) {
                view.showError(e.getMessage());
            }
        }
    }
}
