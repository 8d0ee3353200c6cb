package boards;

import com.ralsarex.coachboard.data.models.Folder;

/**
 * Presenter of the folder tab of the older playbook: it shows the folders list, and the plays of a
 * folder once one is tapped in that list, with the folder's name above them until the selection is
 * cleared. The folders list reaches the tab on screen through selectFolder.
 */
public class CategorizedBoardsPresenter {
    private static CategorizedBoardsPresenter attached;
    private CategorizedBoardsView view;

    public static void selectFolder(Folder folder) {
        CategorizedBoardsPresenter presenter = attached;
        if (presenter != null && presenter.view != null) {
            presenter.view.showSelectedFolder(folder.getName());
            presenter.view.onFolderSelected(folder);
        }
    }

    public void attachView(CategorizedBoardsView view) {
        this.view = view;
        attached = this;
        clearSelection();
    }

    public void detachView() {
        this.view = null;
        if (attached == this) {
            attached = null;
        }
    }

    public void clearSelection() {
        if (view != null) {
            view.hideSelectedFolder();
            view.showFoldersList();
        }
    }
}
