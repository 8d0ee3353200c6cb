/*
 * Handles the edit and delete items of a player row's popup menu in the team players list. The
 * row's adapter position picks the player from the fragment's adapter. Edit shows
 * AddPlayerFragment for that player and the selected team. Delete checks that the player may be
 * deleted, removes it from the database and then from the adapter, posts the team events, and
 * offers an undo snackbar that gets the player and its old position.
 */
package unnamed;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.snackbar.Snackbar;
import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.ui.teams.team_players.AddPlayerFragment;

import java.sql.SQLException;

/**
 * The popup menu of a list row (team_list_item_popup_menu). Kind 18: a player row of
 * TeamPlayersListFragment; edit opens the player dialog, delete removes the player with an undo.
 */
public final class MenuActionListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object holder;
    public final Object fragment;
    public final View anchor;

    public MenuActionListener(int kind, Object holder, Object fragment, View anchor) {
        this.kind = kind;
        this.holder = holder;
        this.fragment = fragment;
        this.anchor = anchor;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PlayerViewHolder row = (PlayerViewHolder) this.holder;
        TeamPlayersListFragment players = (TeamPlayersListFragment) this.fragment;
        // A negative position (RecyclerView.NO_POSITION is -1) means the row is no longer bound to
        // an item, so the click is dropped before any list lookup.
        int position = row.getAdapterPosition();
        if (position < 0) {
            return false;
        }
        PlayerListAdapter adapter = players.playersAdapter;
        // The adapter's items list is indexed by the same position the holder reports, so the two
        // must stay in step.
        Player player = (Player) adapter.items.get(position);
        int id = item.getItemId();
        if (id == R.id.edit) {
            AddPlayerFragment.newInstance(player.getId(), players.getSelectedTeamId()).show(players.getParentFragmentManager(), "EditPlayer");
        } else if (id == R.id.delete) {
            // A player that can't be deleted is kept and the user is told.
            if (!player.isDeletable()) {
                Toast.makeText(players.getActivity(), R.string.player_can_not_be_deleted, Toast.LENGTH_SHORT).show();
                return false;
            }
            // The row leaves the list only after the stored delete succeeds.
            try {
                App.instance.databaseHelper.deletePlayer(player.getId());
            } catch (SQLException e) {
                Log.e("MenuActionListener", "Failed to delete player", e);
                Toast.makeText(players.getActivity(), R.string.player_can_not_be_deleted, Toast.LENGTH_SHORT).show();
                return false;
            }
            // The list is shortened before notifyItemRemoved, so the adapter's count already
            // matches when RecyclerView reacts to the removal.
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            players.postTeamEvents();
            // The undo listener gets the removed player and its former index; the 2 picks the
            // RestoreClickListener case that handles the restore.
            Snackbar.make(this.anchor, R.string.playerDeletedMessage, Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo, new RestoreClickListener(players, player, position, 2))
                    .show();
        }
        // Every branch returns false, reporting the click to PopupMenu as not handled.
        return false;
    }
}
