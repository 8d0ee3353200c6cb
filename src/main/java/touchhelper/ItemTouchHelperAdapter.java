package touchhelper;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter whose rows can be dragged to another place or swiped away. */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    void onItemDismiss(int position);
}
