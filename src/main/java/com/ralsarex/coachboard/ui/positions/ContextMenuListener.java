/*
 * Opens the row's popup menu when a position row's menu icon is tapped. It hands the chosen item
 * to MenuItemClickListener together with this object, so the holder and ItemActionListener stored
 * here decide which row and which callback are used.
 */
package com.ralsarex.coachboard.ui.positions;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboard.R;

class ContextMenuListener implements View.OnClickListener {
    final PositionsListAdapter.PositionItemViewHolder holder;
    final PositionsListAdapter.ItemActionListener listener;

    ContextMenuListener(PositionsListAdapter.PositionItemViewHolder holder, PositionsListAdapter.ItemActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // A new PopupMenu is built on each tap, anchored to the tapped icon.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.team_list_item_popup_menu, popupMenu.getMenu());
        popupMenu.show();
        // Registering after show still works, since items can only be picked later.
        popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this, view));
    }
}
