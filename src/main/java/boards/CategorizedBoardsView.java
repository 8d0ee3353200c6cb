package boards;

import com.ralsarex.coachboard.data.models.Folder;

/** The folder tab of the older playbook, as its presenter sees it. */
public interface CategorizedBoardsView {
    void showFoldersList();

    void hideSelectedFolder();

    void showSelectedFolder(String selectedFolderTitle);

    void onFolderSelected(Folder folder);
}
