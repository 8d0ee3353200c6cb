/*
 * Opens a popup menu for one folder row and forwards Delete or Edit, with the row's current
 * adapter position, to the adapter's action listener; any other menu item is ignored.
 */
package com.ralsarex.coachboard.ui.folders;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboard.R;

class ContextMenuClickListener implements View.OnClickListener {
    final FoldersListAdapter.FolderViewHolder holder;
    final FoldersListAdapter.FolderActionListener listener;

    ContextMenuClickListener(FoldersListAdapter.FolderViewHolder holder, FoldersListAdapter.FolderActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    public void onClick(final View v) {
        PopupMenu popup = new PopupMenu(v.getContext(), v);
        popup.getMenuInflater().inflate(R.menu.team_list_item_popup_menu, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.delete) {
                    // The position is read when the item is chosen, not when the menu opened, so
                    // it reflects the row's place at that moment.
                    listener.onDeleteClicked(v, holder.getAdapterPosition());
                } else if (itemId == R.id.edit) {
                    listener.onEditClicked(v, holder.getAdapterPosition());
                }

                return false;
            }
        });
    }
}
