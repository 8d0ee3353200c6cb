package mvp;

import com.ralsarex.coachboard.data.models.BoardObject;

/** The add / edit note screen, as its presenter sees it. */
public interface NoteDialogView {
    void onBoardObjectLoaded(BoardObject boardObject);
}
