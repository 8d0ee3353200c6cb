/*
 * Click listener for a player row in a team list, with type choosing the action. Type 0 only reads
 * the holder's adapter position, and only when a fragment is set. Every other type opens a popup
 * from team_list_item_popup_menu, anchored to the clicked view. The popup's item clicks go to a
 * MenuActionListener that is given the holder, the fragment and the view.
 */
package unnamed;

import androidx.appcompat.widget.PopupMenu;
import android.view.View;

import com.ralsarex.coachboard.R;

public final class PlayerClickListener implements View.OnClickListener {
    public final int type;
    public final TeamPlayersListFragment fragment;
    public final PlayerViewHolder view;

    public PlayerClickListener(PlayerViewHolder playerViewHolder, TeamPlayersListFragment teamPlayersListFragment, int i) {
        this.type = i;
        this.view = playerViewHolder;
        this.fragment = teamPlayersListFragment;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu m;
        switch (this.type) {
            case 0:
                if (this.fragment != null) {
                    // The row's own click only reads its position: nothing else is done with it.
                    this.view.getAdapterPosition();
                }
                break;
            default:
                m = new PopupMenu(view.getContext(), view);
                m.getMenuInflater().inflate(R.menu.team_list_item_popup_menu, m.getMenu());
                // The listener is set after show(); item clicks arrive later on the main thread,
                // so it is in place before any selection.
                m.show();
                m.setOnMenuItemClickListener(new MenuActionListener(18, this.view, this.fragment, view));
                break;
        }
    }
}
