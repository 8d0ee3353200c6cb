/*
 * Backs a RecyclerView list of whole numbers. Values are appended through addItem into items, and
 * each row shows one number as text in the platform's one-line list row. A tap on a row hands that
 * row's current number to itemClickListener. The kind value is kept but is not read anywhere in
 * this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

import java.util.ArrayList;

/**
 * A list of numbers, one a row (kind 1: the player counts of a team); a tap hands the row's
 * number to itemClickListener.
 */
public final class NumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public final ArrayList<Integer> items = new ArrayList<>();
    public BaseListAdapter.OnItemClickListener itemClickListener;

    public NumberAdapter(int kind) {
        this.kind = kind;
    }

    public final void addItem(int number) {
        items.add(number);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        // The holder is created before the click listener so the lambda can ask it for its
        // position each time it is tapped, rather than capturing a position fixed when the row was
        // created.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> {
            // A recycled row can be bound to a different item, so the position is read at tap
            // time. For example, a tap on the third row returns 2, and the listener gets
            // items.get(2).
            int position = holder.getAdapterPosition();
            // NO_POSITION comes back while the row is being removed or rebound; indexing items
            // with it would throw, so the tap is dropped.
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(items.get(position));
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(String.valueOf(items.get(position)));
    }
}
