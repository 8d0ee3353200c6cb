package unnamed;

import android.view.MenuItem;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Board;

/**
 * Menu of a saved play in the playbook: kind 0 opens it in edit mode, 1 exports it (as a video when
 * it has more than one frame), 2 shares its picture.
 */
public final class BoardActionListener implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Board board;

    public BoardActionListener(int kind, Board board) {
        this.kind = kind;
        this.board = board;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean video = board.getFrames() > 1;
        switch (kind) {
            case 0:
                App.getEventBus().post(new BoardOpenEvent(board.getId(), true, video));
                break;
            case 1:
                App.getEventBus().post(new ExportBoardEvent(board.getId(), board.getName(), video, board.getImage()));
                break;
            default:
                App.getEventBus().post(new ShareBoardEvent(board.getImage()));
                break;
        }
        return true;
    }
}
