/*
 * Feeds a RecyclerView whose row type depends on the mode. In mode 3 the items are
 * TacticListItems: headers bind only their text, and a tap on a formation row posts events on the
 * app's bus and closes the dialog. In other modes the items are Positions, and each row's menu
 * icon opens an edit or delete menu. A delete removes the database row first, then the list row,
 * and offers undo through a Snackbar.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Position;
import com.ralsarex.coachboard.ui.tactics.model.TacticListItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter, by mode: 2 the positions of the sport (a row's menu edits or deletes it, with
 * undo), 3 the formations grouped by player count (a tap puts the formation on the board and
 * closes the list).
 */
public final class PositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's life: it decides view types, layouts and binding.
     */
    public final int mode;
    public BaseFragment fragment;
    public PositionDialogListener listener;
    public Context context;
    /**
     * Holds TacticListItems in mode 3 and Positions otherwise; callers fill it directly.
     */
    public List items = new ArrayList();

    public PositionAdapter(int mode) {
        this.mode = mode;
    }

    public PositionAdapter(BaseFragment fragment, Context context, int mode) {
        this.fragment = fragment;
        this.context = context;
        this.mode = mode;
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        TextView title;
        View menu;

        RowHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Headers get view type 0, so a header holder is never rebound as a clickable formation
        // row.
        if (mode == 3) {
            return ((TacticListItem) items.get(position)).isHeader() ? 0 : 1;
        }
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (mode == 3) {
            if (viewType == 0) {
                View view = inflater.inflate(R.layout.layout_item_tactics_list_section_header, parent, false);
                RowHolder holder = new RowHolder(view);
                holder.title = view.findViewById(R.id.tvTacticsSectionHeader);
                return holder;
            }
            View view = inflater.inflate(R.layout.layout_item_tactics_list, parent, false);
            RowHolder holder = new RowHolder(view);
            holder.title = view.findViewById(R.id.tvTacticName);
            return holder;
        }
        // Every mode other than 3 inflates the position row, which is the only layout that has a
        // menu icon.
        View view = inflater.inflate(R.layout.layout_position_list_item, parent, false);
        RowHolder holder = new RowHolder(view);
        holder.title = view.findViewById(R.id.tvPositionName);
        holder.menu = view.findViewById(R.id.ivContextMenuIcon);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RowHolder holder = (RowHolder) viewHolder;
        if (mode == 3) {
            TacticListItem item = (TacticListItem) items.get(position);
            if (item.isHeader()) {
                holder.title.setText(item.headerText());
                return;
            }
            holder.title.setText(item.tactic().getName());
            // The tap posts TacticsAppliedEvent with the formation, then FormationSelectedEvent,
            // then closes the list if the listener is a BaseDialogFragment.
            holder.itemView.setOnClickListener(v -> {
                App.getEventBus().post(new TacticsAppliedEvent(item.tactic()));
                App.getEventBus().post(new FormationSelectedEvent());
                if (listener instanceof BaseDialogFragment) {
                    ((BaseDialogFragment) listener).dismissInternal(false, false);
                }
            });
            return;
        }
        Position item = (Position) items.get(position);
        holder.title.setText(item.getName());
        holder.menu.setOnClickListener(v -> showPositionMenu(v, holder, item));
    }

    private void showPositionMenu(View anchor, RowHolder holder, Position position) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        Menu menu = popup.getMenu();
        menu.add(R.string.edit).setOnMenuItemClickListener(menuItem -> {
            // The sport id comes from the PositionsListFragment's team session, or 0 under any
            // other fragment; the current item count is passed along with the position.
            int sport = fragment instanceof PositionsListFragment ? ((PositionsListFragment) fragment).teamSession.getId() : 0;
            AddPositionDialog.newInstance(position, items.size(), sport).show(fragment.getChildFragmentManager(), "AddNewPositionFragment");
            return true;
        });
        menu.add(R.string.delete).setOnMenuItemClickListener(menuItem -> {
            // The row's position is read when delete is tapped, not at bind time, because earlier
            // removals shift the rows.
            int index = holder.getAdapterPosition();
            try {
                App.instance.databaseHelper.deletePosition(position.getId());
            } catch (SQLException e) {
                Toast.makeText(anchor.getContext(), R.string.database_error_message, Toast.LENGTH_SHORT).show();
                return true;
            }
            // The list row is removed and notified only after the database delete has succeeded.
            items.remove(index);
            notifyItemRemoved(index);
            // The undo action gets the fragment, the position and its former index so the row can
            // be put back where it was.
            Snackbar.make(anchor, R.string.positionDeletedMessage, Snackbar.LENGTH_LONG)
                    .setAction(R.string.undo, new RestoreClickListener(fragment, position, index, 0))
                    .show();
            return true;
        });
        popup.show();
    }
}
