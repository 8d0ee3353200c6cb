/*
 * Turns a popup menu choice into a call on the row's action listener. The delete and edit ids
 * forward the anchor view and the row's position, and any other id does nothing.
 */
package com.ralsarex.coachboard.ui.teams.team_players;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboard.R;

class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final View anchor;
    final PopupMenuClickListener outer;

    PopupMenuItemClickListener(PopupMenuClickListener popupMenuClickListener, View clickedView) {
        outer=popupMenuClickListener;
        anchor=clickedView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()){

            case R.id.delete:
                // The position is read from the holder when the item is tapped, not when the menu
                // opened.
                outer.listener.onItemDeleteRequested(anchor,outer.holder.getAdapterPosition());
                break;
            case R.id.edit:
                outer.listener.onItemEditRequested(anchor,outer.holder.getAdapterPosition());
                break;
        }
        return false;
    }
}
