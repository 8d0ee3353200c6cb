/*
 * Receives the chosen popup item and reads the holder and listener through the ContextMenuListener
 * that created it, so both come from the tapped row. The anchor view is passed on unchanged to
 * onEdit or onDelete.
 */
package com.ralsarex.coachboard.ui.positions;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboard.R;

/**
 * Routes the popup's delete and edit items to the listener with the holder's getAdapterPosition().
 */
class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final ContextMenuListener contextMenuListener;
    final View view;

    MenuItemClickListener(ContextMenuListener contextMenuListener, View view) {
        this.contextMenuListener = contextMenuListener;
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // With no listener nothing is dispatched, for delete and edit alike.
        if (contextMenuListener.listener == null) {
            return false;
        }
        // Any id other than delete and edit falls through with no call.
        if (id != R.id.delete) {
            if (id == R.id.edit) {
                // The position is read at selection time, so it reflects any move of the row since
                // the menu opened.
                contextMenuListener.listener.onEdit(view, contextMenuListener.holder.getAdapterPosition());
            }
            return false;
        }
        contextMenuListener.listener.onDelete(view, contextMenuListener.holder.getAdapterPosition());
        // Every branch returns false, whether or not a callback ran.
        return false;
    }
}
