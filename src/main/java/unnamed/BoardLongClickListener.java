/*
 * Handles a long press on one board's item view by opening that board's item menu through the
 * fragment held by the adapter.
 */
package unnamed;

import android.view.View;

import com.ralsarex.coachboard.data.models.Board;

public final class BoardLongClickListener implements View.OnLongClickListener {
    public final Board board;
    public final PlaybookAdapter adapter;

    public BoardLongClickListener(PlaybookAdapter adapter, Board board) {
        this.adapter = adapter;
        this.board = board;
    }

    @Override
    public final boolean onLongClick(View view) {
        PlaybookHomeFragment.showItemMenu(adapter.fragment, view, board);
        // Returning true marks the long press as consumed.
        return true;
    }
}
