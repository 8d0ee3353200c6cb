/*
 * Shows each Team's name as a plain text row and hands the tapped Team object to the listener set
 * on the base adapter; every item must be a Team, since binding casts to it.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsarex.coachboard.data.models.Team;

/** The teams of the team picker, one name a row; a tap hands the team to the click listener. */
public class TeamListAdapter extends BaseListAdapter {
    static class TeamViewHolder extends BaseViewHolder {
        final TextView name;

        TeamViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }

        @Override
        public void bindItem(Object item) {
            name.setText(((Team) item).getName());
        }
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        final TeamViewHolder holder = new TeamViewHolder(view);
        view.setOnClickListener(v -> {
            // -1 means the holder has no adapter position at this moment, as during removal, so
            // getItem is not called with it.
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != -1) {
                onItemClickListener.onItemClick(getItem(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        holder.bindItem(getItem(position));
    }
}
