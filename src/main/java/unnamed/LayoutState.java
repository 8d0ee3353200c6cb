package unnamed;

import android.view.View;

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
            View v = ((xp2) scrapList.get(i)).a;
            ip2 lp = (ip2) v.getLayoutParams();

            if (v == focused || lp.a.j()) {
                continue;
            }

            int distance = (lp.a.d() - currentPosition) * itemDirection;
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
            currentPosition = ((ip2) bestView.getLayoutParams()).a.d();
        }
    }

    /**
     * Returns the view for {@link #currentPosition}, from the scrap list if set, else from the
     * recycler, and advances the position.
     */
    public final View getNextView(op2 recycler) {
        List scrapList = this.scrapList;
        if (scrapList != null) {
            int size = scrapList.size();
            for (int i = 0; i < size; i++) {
                View v = ((xp2) this.scrapList.get(i)).a;
                ip2 lp = (ip2) v.getLayoutParams();
                if (!lp.a.j() && currentPosition == lp.a.d()) {
                    updatePosition(v);
                    return v;
                }
            }
            return null;
        }
        View view = recycler.d(currentPosition);
        currentPosition += itemDirection;
        return view;
    }
}
