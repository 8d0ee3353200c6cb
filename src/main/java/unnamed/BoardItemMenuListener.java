/*
 * Sends a picked row menu item to the matching BoardsFragment handler, together with the row view
 * and the row's current position in the list.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.saved_boards.BoardsAdapter;
import com.ralsarex.coachboard.ui.saved_boards.BoardsFragment;

/**
 * The menu of a saved board's row (board_list_item_popup_menu). Kind 0: edit, share, export or
 * delete go to the folder's board list with the row's view and its adapter position.
 */
public final class BoardItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final BoardsAdapter adapter;
    public final BoardsFragment fragment;
    public final View itemView;

    public BoardItemMenuListener(int kind, BoardsAdapter adapter, BoardsFragment fragment, View itemView) {
        this.kind = kind;
        this.adapter = adapter;
        this.fragment = fragment;
        this.itemView = itemView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The position is looked up at click time, not when the menu was made, so rows moved in
        // the meantime still map right; the row must still be a child of the RecyclerView.
        int position = ((RecyclerView) itemView.getParent()).getChildAdapterPosition(itemView);
        int id = item.getItemId();
        if (id == R.id.edit) {
            fragment.onEditClick(itemView, position);
        } else if (id == R.id.share) {
            fragment.onShareClick(itemView, position);
        } else if (id == R.id.export) {
            fragment.onExportClick(itemView, position);
        } else if (id == R.id.delete) {
            fragment.onDeleteClick(itemView, position);
        }
        // False is returned for every item, handled or not; ids other than the four do nothing.
        return false;
    }
}
