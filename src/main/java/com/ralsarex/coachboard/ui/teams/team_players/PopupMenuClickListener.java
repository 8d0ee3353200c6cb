/*
 * Opens a row's overflow menu. Each click on the row's menu icon builds a new PopupMenu anchored
 * to that icon and passes menu choices to a PopupMenuItemClickListener, which reads the row holder
 * and the callback through this object.
 */
package com.ralsarex.coachboard.ui.teams.team_players;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboard.R;

class PopupMenuClickListener implements View.OnClickListener {
    /**
     * Package-visible so PopupMenuItemClickListener can reach the row holder and the action
     * listener.
     */
    final TeamPlayersAdapter.TeamPlayerItemViewHolder holder;
    final TeamPlayersAdapter.TeamPlayerActionListener listener;

    PopupMenuClickListener(TeamPlayersAdapter.TeamPlayerItemViewHolder teamPlayerItemViewHolder, TeamPlayersAdapter.TeamPlayerActionListener listener) {
        holder=teamPlayerItemViewHolder;
        this.listener=listener;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.team_list_item_popup_menu, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenuItemClickListener(this,v));
    }
}
