/*
 * Lets the user reorder a session's drills by dragging rows up or down in the editor list. Each
 * step of a drag swaps two entries of session.drills, tells the adapter of the move and calls
 * onChanged. When the drag ends, the whole list rebinds. With readOnly set, no movement flags are
 * returned, so no row can be dragged.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

/** Dragging a drill of the editor up or down moves it in the session; nothing moves when read-only. */
public final class DrillDragCallback extends ItemTouchHelper.Callback {
    public final TrainingDetailView view;
    public final boolean readOnly;
    public final Session session;
    public final SessionErrorCallback onChanged;

    public DrillDragCallback(TrainingDetailView view, boolean readOnly, Session session, SessionErrorCallback onChanged) {
        this.view = view;
        this.readOnly = readOnly;
        this.session = session;
        this.onChanged = onChanged;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only up and down are allowed and there are no swipe directions; a value of 0 turns off
        // both dragging and swiping.
        return this.readOnly ? 0 : makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getBindingAdapterPosition();
        int toPosition = to.getBindingAdapterPosition();
        // A position is -1 when the holder is no longer bound to the adapter. Returning false then
        // leaves the list as it is.
        if (fromPosition < 0 || toPosition < 0) {
            return false;
        }
        // ItemTouchHelper calls onMove each time the dragged row passes a neighbour, so swapping
        // walks the drill one slot at a time. For example, a drag from 0 to 2 swaps 0↔1, then 1↔2.
        Collections.swap(this.session.drills, fromPosition, toPosition);
        this.view.drillAdapter.notifyItemMoved(fromPosition, toPosition);
        this.onChanged.run();
        return true;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The numbers in front of the names follow the new order.
        this.view.drillAdapter.notifyDataSetChanged();
    }

    /**
     * Empty, because getMovementFlags gives no swipe directions.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
