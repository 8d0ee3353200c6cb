package mvp;

import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.Folder;

import java.util.List;

/** The save / edit board screen, as its presenter sees it. */
public interface BoardDialogView {
    void onFoldersLoaded(List folders);

    void onFoldersLoadingFailed();

    void onBoardLoaded(Board board, List folderEntries);

    void onFolderSelectionChanged(Folder folder, boolean isSelected);

    void onFolderAdded(Folder folder);

    void hideFolderSelection();

    void onError(String error);
}
