/*
 * Binds Player items into RecyclerView rows and sends row and menu-icon clicks to the owning
 * fragment. It is also its own Handler callback. A message with what 123 copies the fragment's
 * current player list and hands the copy to the repository's executor, together with a RefreshTask
 * built from the presenter and team id. Binding labels each row by comparing its position with
 * fullTimeCount and the fixed bounds 10, 11 and 19.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Player;
import com.ralsarex.coachboard.ui.widget.PlayerView;

import java.util.ArrayList;

public final class PlayerListAdapter extends RecyclerAdapterBase implements Handler.Callback {

    public final TeamPlayersListFragment fragment;
    public final Context context;
    public final Handler handler;
    public int fullTimeCount;
    public PlayerListAdapter(TeamPlayersListFragment fragment, Context context2) {
        this.fragment = fragment;
        this.context = context2;
        // Handler(Callback) binds to the constructing thread's Looper, so handleMessage runs on
        // that thread.
        this.handler = new Handler(this);
    }


    @Override
    public final boolean handleMessage(Message msg) {
        // Other codes return false, so the Handler's own handleMessage still gets them.
        if (msg.what == 123) {
            TeamPlayersListFragment fragment = this.fragment;
            if (fragment != null) {
                PlayerListViewModel presenterModel = fragment.presenter;
                int teamId = fragment.getSelectedTeamId();

                // Create copy of the current list
                ArrayList copy = new ArrayList(fragment.playersAdapter.items);

                PlayerRepository repo = presenterModel.repository;

                // The executor works on the snapshot, so later changes to the adapter's items
                // don't affect it.
                RefreshTask callback = new RefreshTask(presenterModel, teamId, 13);

                // Hand the copied list to the repository's executor
                repo.executor.execute(new SamenessGroup(6, repo, copy), new CallbackHolder(callback, 7));
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder p0, int p1) {
        BindableHolder baseHolder = (BindableHolder) p0;
        bindHolder(baseHolder, p1);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_players_list_item, parent, false);
        PlayerViewHolder holder = new PlayerViewHolder(inflatedView);

        holder.playerView = inflatedView.findViewById(R.id.ivPlayerImage);
        holder.nameView = inflatedView.findViewById(R.id.tvPlayerName);
        // The holder names don't match their use: bindPlayer puts the position text in numberView
        // and uses positionView as the indicator badge.
        holder.numberView = inflatedView.findViewById(R.id.tvPlayerPosition);
        holder.positionView = inflatedView.findViewById(R.id.tvSubstituteIndicator);
        ImageView menuIcon = inflatedView.findViewById(R.id.ivContextMenuIcon);

        // Row taps and menu-icon taps use the same listener class, told apart by the last
        // argument, 0 or 1.
        inflatedView.setOnClickListener(new PlayerClickListener(holder, fragment, 0));

        menuIcon.setOnClickListener(new PlayerClickListener(holder, fragment, 1));

        return holder;
    }



    @Override
    public final void bindHolder(BindableHolder holder, int position) {
        PlayerViewHolder p3 = (PlayerViewHolder) holder;
        bindPlayer(p3, position);
        Log.d("onBindViewHolder", "v");
    }
    public final void bindPlayer(PlayerViewHolder holder, int position) {
        // items comes from RecyclerAdapterBase and must hold Player objects, or this cast throws.
        Player player = (Player) items.get(position);
        TextView textView = holder.nameView;
        PlayerView playerView = holder.playerView;

        textView.setText(player.getName());
        TextView indicator = holder.positionView;
        indicator.getBackground().setColorFilter(
                this.context.getColor(R.color.app_orange),
                PorterDuff.Mode.SRC_ATOP
        );
        TextView numberView = holder.numberView;
        numberView.setText(player.getPosition());
        // Indicator depends on the player's slot in the list
        int fullTime = fullTimeCount;
        // Example with fullTimeCount 3: positions 0-2 get the full-time label, 3-10 the hidden
        // label, 11-19 the substitute label, and 20 and above the hidden label again. With
        // fullTimeCount 15, positions 0-14 are full time, 15-19 are substitutes and 20 and above
        // are hidden.
        if (position < fullTime) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setText(this.context.getString(R.string.full_time_player_indicator));

        } else if (position >= fullTime && position < 11 || position > 19) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setText(this.context.getString(R.string.hidden_player_indicator));

        } else if (position > 10 && position <= 19) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setText(this.context.getString(R.string.substitute_player_indicator));

        } else {
            indicator.setVisibility(View.INVISIBLE);
        }
        // Team shape is always applied; the image only when the player has one
        if (player.getImage() != null) {
            playerView.setHiddenShape(player.getTeam().getShape(), player.getTeam().getColor());
            playerView.setPlayerImage(player.getImage());
        } else {
            playerView.setHiddenShape(player.getTeam().getShape(), player.getTeam().getColor());
        }
    }
}
