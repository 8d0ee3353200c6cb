package presentation;

import java.util.List;

/** The folders list of the older playbook, as its presenter sees it. */
public interface FoldersListView {
    void showFolders(List folders);

    void showProgress(boolean show);

    void showError(String errorMessage);

    void showCantDeleteError();
}
