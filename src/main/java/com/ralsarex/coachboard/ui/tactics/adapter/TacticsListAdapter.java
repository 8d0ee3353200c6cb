/*
 * Feeds a sectioned tactics list to a RecyclerView, where each TacticListItem is either a header
 * or a tactic. getItemViewType maps headers to 0 and tactics to 1. onCreateViewHolder inflates the
 * matching row layout for that type, and onBindViewHolder writes the header text or the tactic
 * name. Only tactic rows listen for taps, and they pass the current adapter position to
 * OnTacticClickListener. setItems only swaps the list, so the caller must notify afterwards.
 */
package com.ralsarex.coachboard.ui.tactics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.tactics.model.TacticListItem;

import java.util.List;

public class TacticsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnTacticClickListener listener;
    /**
     * Used only to read the players string for header rows.
     */
    Context context;
    /**
     * Null until setItems is called; getItemCount() then reports zero rows.
     */
    List  items;

    public TacticsListAdapter(OnTacticClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    private boolean isHeaderPosition(int position) {
        return getItem(position).isHeader();
    }

    TacticListItem getItem(int position) {
        // Every element must be a TacticListItem, or this cast throws during binding or type
        // lookup.
        return (TacticListItem) items.get(position);
    }

    public void setItems(List items) {
        // Stores the reference only; TacticsFragment.showTactics follows it with
        // notifyDataSetChanged.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder was created by onCreateViewHolder for this same type, so the cast matches. A header text "5"
        // shows as "5 " followed by the players string.
        if (getItemViewType(position) == 0 /* header */) {
            TacticItemHeaderViewHolder viewHolder = (TacticItemHeaderViewHolder) holder;
            viewHolder.tvTacticsSectionHeader.setText(getItem(position).headerText() + " " + context.getString(R.string.players));

        } else {
            ((TacticItemViewHolder) holder).tvTacticName.setText(
                    getItem(position).tactic().getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Matches the 0 that getItemViewType returns for headers; any other type gets a tactic row
        // wired to the listener.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_tactics_list_section_header, parent, false);
            return new TacticItemHeaderViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_tactics_list, parent, false);

        return new TacticItemViewHolder(itemView, listener);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // Header rows are type 0 and tactic rows type 1; onCreateViewHolder and
            // onBindViewHolder both test for 0.
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public interface OnTacticClickListener {
        void onItemClick(View view, int position);
    }

    public static class TacticItemHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTacticsSectionHeader) TextView tvTacticsSectionHeader;

        public TacticItemHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class TacticItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTacticName) TextView tvTacticName;

        public TacticItemViewHolder(View itemView, final OnTacticClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time and is NO_POSITION while the row is being
                    // removed, so such taps are dropped.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
