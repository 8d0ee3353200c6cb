package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Helper class that keeps temporary layout state.
 */
public final class LayoutState {
    public boolean scrollingEnabled;

    public int layoutOffset;

    public int availableSpace;

    /**
     * Current position on the layout.
     */
    public int currentPosition;

    /**
     * Direction in which the adapter is traversed; added to {@link #currentPosition} per item.
     */
    public int itemDirection;

    public int scrollOffset;

    public int startOffset;

    public int extraSpace;

    public int itemCount;

    public int pageSize;

    /**
     * View holders to take views from instead of the recycler, when not null.
     */
    public List scrapList;

    public boolean infinite;

    /**
     * Moves {@link #currentPosition} to the closest scrapped item ahead, or -1 if there is none.
     */
    public final void updatePosition(View focused) {
        int bestDistance = Integer.MAX_VALUE;
        View bestView = null;
        for (int i = 0, size = scrapList.size(); i < size; i++) {
            View v = ((RecyclerView.ViewHolder) scrapList.get(i)).itemView;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();

            if (v == focused || lp.isItemRemoved()) {
                continue;
            }

            int distance = (lp.getViewLayoutPosition() - currentPosition) * itemDirection;
            if (distance < 0 || distance >= bestDistance) {
                continue;
            }

            bestDistance = distance;
            bestView = v;
            if (distance == 0) {
                break;
            }
        }
        if (bestView == null) {
            currentPosition = -1;
        } else {
            currentPosition = ((RecyclerView.LayoutParams) bestView.getLayoutParams()).getViewLayoutPosition();
        }
    }

    /**
     * Returns the view for {@link #currentPosition}, from the scrap list if set, else from the
     * recycler, and advances the position.
     */
    public final View getNextView(RecyclerView.Recycler recycler) {
        List scrapList = this.scrapList;
        if (scrapList != null) {
            int size = scrapList.size();
            for (int i = 0; i < size; i++) {
                View v = ((RecyclerView.ViewHolder) this.scrapList.get(i)).itemView;
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
                if (!lp.isItemRemoved() && currentPosition == lp.getViewLayoutPosition()) {
                    updatePosition(v);
                    return v;
                }
            }
            return null;
        }
        View view = recycler.getViewForPosition(currentPosition);
        currentPosition += itemDirection;
        return view;
    }
}
