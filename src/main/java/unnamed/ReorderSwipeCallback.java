/*
 * ItemTouchHelper callback that lets the player list be reordered by vertical drag and shortened
 * by sideways swipe. A move swaps items in the adapter's list and restarts a delayed handler
 * message. A swipe removes the item. The drawing hooks fade a swiped row and tint a selected one,
 * and clearView restores both.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

public final class ReorderSwipeCallback extends ItemTouchHelper.Callback {

    public final PlayerListAdapter adapter;

    public ReorderSwipeCallback(PlayerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
        // Rows drag up and down to reorder and swipe sideways to be removed.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 48);
    }

    @Override
    public final boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Only rows of the same view type swap; returning false leaves the dragged row where it
        // is.
        if (source.getItemViewType() != target.getItemViewType()) return false;

        int sourceIndex = source.getAdapterPosition();
        final int targetIndex = target.getAdapterPosition();

        // The list changes first so that notifyItemMoved matches the data the adapter reports.
        Collections.swap(adapter.items, sourceIndex, targetIndex);
        adapter.notifyItemMoved(sourceIndex, targetIndex);
        // Both holders are rebound so that position-dependent content is refreshed.
        adapter.onBindViewHolder(((PlayerViewHolder) source), source.getAdapterPosition());
        adapter.onBindViewHolder((PlayerViewHolder) target, target.getAdapterPosition());

        // restart the delayed message 123 after every move
        Handler handler = adapter.handler;
        // Removing the pending message before sending it again means it fires only 1.5 seconds
        // after the last move, so a drag across five rows sends it once.
        handler.removeMessages(123);
        handler.sendEmptyMessageDelayed(123, 1500L);
        return true;
    }

    @Override
    public final void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
        int position = holder.getAdapterPosition();
        // The swiped item is removed and a single-row removal is reported at the same position,
        // which must still be valid in items.
        adapter.items.remove(position);
        adapter.notifyItemRangeRemoved(position, 1);
    }

    @Override
    public final void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // action state 1: the row is being swiped, fade it out as it moves
        if (actionState == 1) {
            // Alpha falls with distance: on a 1000-px row, dX of -250 gives 0.75, and a full-width
            // swipe gives 0.
            float alpha = 1f - Math.abs(dX) / holder.itemView.getWidth();
            View itemView = holder.itemView;
            itemView.setAlpha(alpha);
            itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, holder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        // Any state other than idle (0) tints the row, whether it is a drag or a swipe.
        if (actionState != 0 && (holder instanceof PlayerViewHolder)) {
            ((PlayerViewHolder) holder).itemView.setBackgroundColor(Color.LTGRAY);
        }
    }

    @Override
    public final void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder holder) {
        super.clearView(recyclerView, holder);
        final View row = holder.itemView;
        // Resets the swipe fade so the view is not left faded when it is reused.
        row.setAlpha(1f);
        if (holder instanceof PlayerViewHolder) {
            ((PlayerViewHolder) holder).itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

}
