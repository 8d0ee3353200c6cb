/*
 * Adds top spacing to list rows. For each child, only a row of view type 0 past adapter position 0
 * gets a 16 dp gap, which the owning fragment converts to pixels.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves a gap above each player-count header of the formations list but the first. */
public final class TacticsItemDecoration extends RecyclerView.ItemDecoration {
    public final TacticsListFragment fragment;

    public TacticsItemDecoration(TacticsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // A view being removed reports NO_POSITION (-1), so position > 0 rules it out too.
        boolean header = adapter != null && position > 0 && adapter.getItemViewType(position) == 0;
        outRect.set(0, header ? fragment.dpToPx(16) : 0, 0, 0);
    }
}
