/*
 * Adapter for a team's player list that marks each row, by its position, as full-time, hidden or
 * substitute, and supports drag reordering. setPlayers replaces the list together with the
 * full-time count. updatePlayers keeps the count and animates the change with DiffUtil. Row taps
 * and popup menu choices go to a TeamPlayerActionListener. Drags go through onItemMove, which
 * reorders the list and schedules a single onListSettled callback 1.5 s after the last move.
 */
package com.ralsarex.coachboard.ui.teams.team_players;

import adapters.BaseListAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.ui.widget.PlayerView;

import diff.ListDiffCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import touchhelper.ItemTouchHelperAdapter;
import touchhelper.ItemTouchHelperViewHolder;

public class TeamPlayersAdapter extends BaseListAdapter implements ItemTouchHelperAdapter, Handler.Callback {
    private TeamPlayerActionListener listener;
    private Context context;
    /**
     * Rows at positions below this count are marked full-time. Only setPlayers sets it.
     */
    private int fullTimeCount;
    private int hiddenCount;
    /**
     * Quiet period after the last drag move before onListSettled is delivered.
     */
    protected final int refreshDelayMillis=1500;
    /**
     * Created with this adapter as its callback on the constructing thread's looper, so delayed
     * messages come back to handleMessage.
     */
    protected Handler handler;

    public TeamPlayersAdapter(TeamPlayerActionListener listener,Context context) {
        super();
        this.listener = listener;
        this.context = context;
        this.handler = new Handler(this);

    }

    /**
     * Picks the indicator badge by position, checking full-time, then hidden, then substitute, and
     * the first match wins. A full-time count above 11 therefore turns rows that would be
     * substitutes into full-time rows. The team's shape and color are applied in both branches,
     * and the player's own image is set only when one exists.
     */
    private void bindPlayerItem(TeamPlayerItemViewHolder holder, int position){
        Player player = (Player) getItem(position);

        //show full time player indicator
        if(isFullTimePosition(position))
        {
            holder.tvSubstituteIndicator.setVisibility(View.VISIBLE);
            holder.tvSubstituteIndicator.setText(context.getString(R.string.full_time_player_indicator));
            holder.tvSubstituteIndicator.setTextColor(Color.WHITE);
            holder.tvSubstituteIndicator.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.player_purple1), PorterDuff.Mode.SRC_ATOP);
        }
        //show hidden player indicator
        else if(isHiddenPosition(position)){
            holder.tvSubstituteIndicator.setVisibility(View.VISIBLE);
            holder.tvSubstituteIndicator.setText(context.getString(R.string.hidden_player_indicator));
            holder.tvSubstituteIndicator.setTextColor(Color.WHITE);
            holder.tvSubstituteIndicator.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.light_gray), PorterDuff.Mode.SRC_ATOP);
        }
        else if(isSubstitutePosition(position))
        {
            holder.tvSubstituteIndicator.setVisibility(View.VISIBLE);
            holder.tvSubstituteIndicator.setText(context.getString(R.string.substitute_player_indicator));
            holder.tvSubstituteIndicator.setTextColor(Color.WHITE);
            holder.tvSubstituteIndicator.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.player_gray1), PorterDuff.Mode.SRC_ATOP);
        }
        else{
            holder.tvSubstituteIndicator.setVisibility(View.INVISIBLE);
        }
        holder.tvPlayerName.setText(player.getName());
        if(player.getImage()!=null)
        {
            holder.ivPlayerImage.setHiddenShape(player.getTeam().getShape(),player.getTeam().getColor());
            holder.ivPlayerImage.setPlayerImage(player.getImage());
        }
        else{
            holder.ivPlayerImage.setHiddenShape(player.getTeam().getShape(),player.getTeam().getColor());
        }
    }


    /**
     * Hidden means at or past the full-time count but below 11, or past 19. With fullTimeCount 7,
     * positions 0 to 6 are full-time, 7 to 10 hidden, 11 to 19 substitutes, and 20 onward hidden.
     */
    private boolean isHiddenPosition(int position) {
        return position>=fullTimeCount&&position<11 || position > 10 + 9;
    }


    private boolean isFullTimePosition(int position) {
        return position<fullTimeCount;
    }

    private boolean isSubstitutePosition(int position) {
        return position>10 && position<=10+9;
    }


    @Override
    public void onBindItem(BaseListAdapter.BaseViewHolder holder, int position) {
        TeamPlayerItemViewHolder teamPlayerItemViewHolder =(TeamPlayerItemViewHolder) holder;
        bindPlayerItem(teamPlayerItemViewHolder,position);
        Log.d("onBindViewHolder","v");
    }

    @Override
    public TeamPlayerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_players_list_item,parent,false);
        return new TeamPlayerItemViewHolder(itemView,listener);
    }

    /**
     * The counts are stored before setItems so any rebinding it causes already uses them.
     */
    public void setPlayers(List<Player> players, int fullTimePlayersCount, int hiddenPlayersCount) {
        fullTimeCount = fullTimePlayersCount;
        hiddenCount = hiddenPlayersCount;
        setItems(players);
    }


    public void updatePlayers(Collection<Player> teamPlayers) {
        // The diff compares the current list, before it is cleared, with a copy of the new
        // collection, so DiffUtil sees both versions. Dispatching afterwards sends only the rows
        // that changed. The full-time count is left as it was.
        DiffUtil.DiffResult diffResult= DiffUtil.calculateDiff(new ListDiffCallback(getItems(),new ArrayList<>(teamPlayers)));
        items.clear();
        items.addAll(teamPlayers);
        diffResult.dispatchUpdatesTo(this);
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        moveItem(fromPosition,toPosition);

        // Both the dragged row and the displaced row are rebound at their current adapter
        // positions, because a move can carry a player across a badge boundary, for example from
        // position 10 to 11.
        bindPlayerItem((TeamPlayerItemViewHolder) viewHolder,viewHolder.getAdapterPosition());
        bindPlayerItem((TeamPlayerItemViewHolder) target,target.getAdapterPosition());
        //item changed position, notify the listener once the list settles
        handler.removeMessages(123);
        handler.sendEmptyMessageDelayed(123,refreshDelayMillis);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        //remove from list update recyclerview
        removeItem(position);

    }



    /**
     * ButterKnife.bind fills this holder's fields. It must run before the menu icon's listener is
     * set, or ivContextMenuIcon would still be null.
     */
    static class TeamPlayerItemViewHolder extends BaseListAdapter.BaseViewHolder implements ItemTouchHelperViewHolder {
        @BindView(R.id.ivPlayerImage)
        PlayerView ivPlayerImage;
        @BindView(R.id.ivContextMenuIcon)
        ImageView ivContextMenuIcon;
        @BindView(R.id.tvPlayerName)
        TextView tvPlayerName;
        @BindView(R.id.tvSubstituteIndicator)
        TextView tvSubstituteIndicator;

        public TeamPlayerItemViewHolder(View itemView, final TeamPlayerActionListener listener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    // A row being removed or not yet laid out has no adapter position, so its
                    // clicks are ignored.
                    if(listener!=null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        listener.onItemClicked(v,getAdapterPosition());
                    }
                }
            });
            ivContextMenuIcon.setOnClickListener(new PopupMenuClickListener(this,listener));
        }

        @Override
        public void onItemClear() {
            // Color 0 is fully transparent, which clears the drag highlight set in onItemSelected.
            itemView.setBackgroundColor(0);

        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }


        @Override
        public void bindItem(Object item) {
            bindPlayer((Player) item);
        }

        public void bindPlayer(Player teamPlayer) {

        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        if(msg.what==123)
        {
            if(listener!=null)
            {
                listener.onListSettled();
            }
            return true;
        }
        return false;
    }

    public interface TeamPlayerActionListener{
        void onItemClicked(View clickedView, int position);
        void onItemDeleteRequested(View clickedView, int position);
        void onItemEditRequested(View clickedView, int position);

        void onListSettled();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem((BaseListAdapter.BaseViewHolder) holder,position);
    }
}
