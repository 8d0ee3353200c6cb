/*
 * Shows teams as rows with an icon, a name and a popup menu. Row taps and the menu's edit and
 * delete picks go to OnTeamItemActionListener with the current adapter position. The list given to
 * setItems is held by reference. insertTeam and removeItem change that same list in place and send
 * single-row notifications, so it must be mutable. The context-only constructor leaves the
 * listener null: taps are then ignored, and the menu still opens, but its picks do nothing.
 */
package com.ralsarex.coachboard.ui.teams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Team;
import com.ralsarex.coachboard.ui.widget.PlayerView;

import java.util.List;

public class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.TeamItemViewHolder> {

    private OnTeamItemActionListener listener;
    private Context context;
    /**
     * Elements are cast to Team when bound; TeamListFragment reads the same list through getItems.
     */
    private List items;


    public TeamListAdapter(OnTeamItemActionListener listener, Context context){

        this.listener = listener;
        this.context = context;
    }

    /**
     * The listener stays null here.
     */
    public TeamListAdapter(Context context){
        this.context = context;
    }

    public void setItems(List items) {
        this.items = items;
    }


    public List getItems() {
        return items;
    }


    public void insertTeam(Team team, int index) {

        // List.add shifts later rows up; e.g. index 2 in a 5-team list moves old rows 2..4 to
        // 3..5, and one inserted row is reported.
        items.add(index, team );
        notifyItemRangeInserted(index, 1);
    }

    public void bindTeamItem(TeamItemViewHolder holder, int position) {
        Team team = (Team) items.get(position);

        if (team.getImage() != null) {
            // Shape and colour are set in both branches, and the image is set as well only when
            // the team has one.
            holder.ivTeamIcon.setHiddenShape(team.getShape(), team.getColor());
            holder.ivTeamIcon.setPlayerImage(team.getImage());
        } else {
            holder.ivTeamIcon.setHiddenShape(team.getShape(), team.getColor());
        }

        if (team.getName() != null) {
            holder.tvTeamName.setText(team.getName());
        }
    }

    @Override
    public TeamItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_team_list_item, parent, false);

        return new TeamItemViewHolder(view, listener);
    }


    public void removeItem(int index) {

        try {
            // An out-of-range index or a null list lands in the catch, which leaves the rows as
            // they were and shows a short toast.
            items.remove(index);
            // Notified after the removal so RecyclerView drops and animates just this row.
            notifyItemRemoved(index);

        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setItems, means zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(TeamItemViewHolder holder, int position) {
        bindTeamItem(holder, position);
    }

    /**
     * Callback for team click, delete and edit
     */
    public interface OnTeamItemActionListener {
        void onItemClick(View view, int position);
        void onItemDelete(View view, int position);
        void onItemEdit(View view, int position);
    }

    public static class TeamItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivTeamItemIcon) PlayerView ivTeamIcon;
        @BindView(R.id.tvTeamName) TextView tvTeamName;
        @BindView(R.id.ivContextMenuIcon) ImageView ivContextMenuIcon;

        public TeamItemViewHolder(View itemView, final OnTeamItemActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION while the row is being removed or not yet laid out, so such taps
                    // are dropped.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

            // The menu icon opens the popup even with a null listener; onMenuItemClick then
            // ignores the choice.
            ivContextMenuIcon.setOnClickListener(new TeamItemContextMenuListener(this, listener));
        }

        private class TeamItemContextMenuListener implements View.OnClickListener {

            private final TeamItemViewHolder viewHolder;
            private final OnTeamItemActionListener listener;

            public TeamItemContextMenuListener(TeamItemViewHolder viewHolder, OnTeamItemActionListener listener) {
                this.viewHolder = viewHolder;
                this.listener = listener;
            }

            @Override
            public void onClick(View v) {
                // The popup is anchored to the tapped menu icon, and that icon is the view passed
                // to edit and delete.
                PopupMenu popup = new PopupMenu(v.getContext(), v);
                popup.getMenuInflater().inflate(R.menu.team_list_item_popup_menu,
                        popup.getMenu());
                popup.show();
                // Attached after show; it is only consulted once the user picks an entry.
                popup.setOnMenuItemClickListener(new TeamItemMenuItemListener(v));
            }

            private class TeamItemMenuItemListener implements PopupMenu.OnMenuItemClickListener {
                private final View view;

                public TeamItemMenuItemListener(View view) {
                    this.view = view;
                }

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // viewHolder.getAdapterPosition() is read at tap time, not stored when the listener was built.
                    if (listener == null) return false;
                    switch (item.getItemId()) {
                        case R.id.edit:
                            listener.onItemEdit(view, viewHolder.getAdapterPosition());
                            break;
                        case R.id.delete:
                            listener.onItemDelete(view, viewHolder.getAdapterPosition());
                            break;
                    }
                    // Returns false for every entry, including ids other than edit and delete.
                    return false;
                }
            }
        }
    }
}
