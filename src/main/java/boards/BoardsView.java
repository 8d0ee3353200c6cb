package boards;

import com.ralsarex.coachboard.data.models.Board;

import java.util.List;

/** The plays list of the older playbook, as its presenter sees it. */
public interface BoardsView {
    void showProgress(boolean visible);

    void showEmptyState(boolean visible);

    void showBoards(List<Board> boards);

    void showBoardDeleted(Board board, boolean shouldPersist);

    void showBoardRestored(Board board);
}
