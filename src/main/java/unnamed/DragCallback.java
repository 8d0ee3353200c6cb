package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to reorder the folder rows of the playbook home, only while it is in reorder mode; the new
 * order is kept by PlaybookHomeFragment.moveFolder.
 */
public final class DragCallback extends ItemTouchHelper.Callback {
    public final PlaybookHomeFragment fragment;

    public DragCallback(PlaybookHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!fragment.forceSingleColumn || viewHolder.getBindingAdapter() != fragment.adapter) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (target.getBindingAdapter() != fragment.adapter) {
            return false;
        }
        PlaybookHomeFragment.moveFolder(fragment, viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
