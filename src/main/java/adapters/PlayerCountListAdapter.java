/*
 * Shows the counts 11 down to 0 as plain text rows and passes the tapped count, an Integer, to the
 * listener set on the base adapter.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The player counts a team can have on the board, 11 down to 0, one a row; a tap hands the count
 * to the click listener.
 */
public class PlayerCountListAdapter extends BaseListAdapter {
    public PlayerCountListAdapter() {
        // Descending order puts 11 at position 0 and 0 at position 11, twelve rows in all.
        for (int count = 11; count >= 0; count--) {
            items.add(count);
        }
    }

    static class CountViewHolder extends BaseViewHolder {
        final TextView count;

        CountViewHolder(View itemView) {
            super(itemView);
            count = itemView.findViewById(android.R.id.text1);
        }

        @Override
        public void bindItem(Object item) {
            count.setText(String.valueOf(item));
        }
    }

    @Override
    public CountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        final CountViewHolder holder = new CountViewHolder(view);
        view.setOnClickListener(v -> {
            // A holder not bound to a position reports -1, as while its row is being removed; such
            // taps are dropped, and so are taps when no listener is set.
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
