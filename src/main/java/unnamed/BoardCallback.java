package unnamed;

import com.ralsarex.coachboard.ui.main_board.SaveEditBoardDialogFragment;

/**
 * The presenter of the save / edit board screen as the board loads see it: the screen that shows
 * the loaded board and folders, and the database the loads run on. With a null fragment,
 * DataHolder's bindBoard shows nothing.
 */
public final class BoardCallback {
    public final SaveEditBoardDialogFragment fragment;
    public final DbContext dbContext;

    public BoardCallback(SaveEditBoardDialogFragment fragment, DbContext dbContext) {
        this.fragment = fragment;
        this.dbContext = dbContext;
    }
}
