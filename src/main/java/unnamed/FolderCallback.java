package unnamed;

import com.ralsarex.coachboard.data.models.Board;

import java.util.List;

/**
 * Told what a board edit or play picker screen loaded: the board with the folder entries it is in,
 * or the folders to choose from.
 */
public interface FolderCallback {
    void bindBoard(Board board, List folderEntries);

    void showFolderSelection(List folders);
}
