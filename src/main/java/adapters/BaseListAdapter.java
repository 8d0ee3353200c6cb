/*
 * Keeps the rows' items in one list owned by the adapter and turns each change to it into the
 * matching RecyclerView notification, so the list and the shown rows stay in step. Subclasses
 * build the rows, and their onCreateViewHolder must return BaseViewHolder subclasses, because
 * binding casts to that type and hands each position to onBindItem.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list adapter over a plain list of items: set, move, add and remove items, and a click listener
 * that gets the item of the tapped row.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List items = new ArrayList();
    protected OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindItem(Object item);
    }

    public abstract void onBindItem(BaseViewHolder holder, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type fails here with a ClassCastException.
        onBindItem((BaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public List getItems() {
        // Returns the adapter's own list, not a copy, so changing it directly sends no
        // notification.
        return items;
    }

    public void setItems(List newItems) {
        // Copies the given items in, so later changes to newItems do not reach the adapter; null
        // just empties it.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void addItem(Object item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Adjacent swaps walk the item to its new place and shift the ones between by one, as
        // notifyItemMoved expects: moving 1 to 3 in [a,b,c,d] gives [a,c,d,b].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }
}
