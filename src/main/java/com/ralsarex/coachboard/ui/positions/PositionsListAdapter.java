package com.ralsarex.coachboard.ui.positions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Position;

import java.util.List;

/**
 * Rows show position names. The icon menu offers edit and delete. The context-only constructor
 * leaves listener null.
 */
public class PositionsListAdapter extends RecyclerView.Adapter {

    List items;
    private ItemActionListener listener;
    private Context context;

    /**
     * Creates an Adapter for the Positions List
     * @param context the current application context
     */
    public PositionsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Index must be 0..size. For example, with 3 items, index 3 appends. items must be non-null
     * and modifiable.
     */
    public void insertPosition(Position position, int position1) {
        items.add(position1, position);
        notifyItemRangeInserted(position1, 1);
    }


    public List getItems() {
        return items;
    }

    public void bindPosition(PositionItemViewHolder vHolder, int position) {

        Position position1 = (Position) items.get(position);

        // A null name clears the TextView's text.
        if (position1.getName() != null) {
            vHolder.tvPositionName.setText(position1.getName());
        } else {
            vHolder.tvPositionName.setText("");
        }
    }

    @Override
    public PositionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.layout_position_list_item, parent, false);
        return new PositionItemViewHolder(v, listener);
    }

    /**
     * Removes the Position at the specified position in the adapters items
     * @param index index at which the Position item should be removed
     */
    public void removePosition( int index) {

        // Failures such as a bad index are caught and shown as an "Error" toast. notifyItemRemoved(index) runs
        // only after a successful remove.
        try {
            items.remove(index);
            notifyItemRemoved(index);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn before setItems.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PositionItemViewHolder vHolder = (PositionItemViewHolder) holder;
        bindPosition(vHolder, position);
    }

    public interface ItemActionListener {

        void onItemClick(View view, int pos);

        void onDelete(View view, int pos);

        void onEdit(View view, int pos);
    }

    public static class PositionItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPositionName)
        TextView tvPositionName;

        @BindView(R.id.ivContextMenuIcon)
        ImageView ivContextMenuIcon;

        public PositionItemViewHolder(View itemView, ItemActionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
            // One menu listener per holder. It keeps the holder so the menu action reads getAdapterPosition() at
            // tap time.
            ivContextMenuIcon.setOnClickListener(new ContextMenuListener(this, listener));
        }
    }

    public PositionsListAdapter(ItemActionListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }
}
