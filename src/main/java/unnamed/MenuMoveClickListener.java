/*
 * Moves a drill one step in the training list when its menu item is clicked, then tells the
 * fragment that the drills changed.
 */
package unnamed;

import android.view.MenuItem;

import java.util.Collections;

public final class MenuMoveClickListener implements MenuItem.OnMenuItemClickListener {

    public final TrainingDetailView fragment;
    public final int mode;
    public final int position;

    public MenuMoveClickListener(TrainingDetailView fragment, int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Mode 0 swaps with the previous drill and any other mode swaps with the next one.
        // Position 0 in mode 0, or the last position otherwise, throws IndexOutOfBoundsException.
        if (mode != 0) {
            Collections.swap(this.fragment.trainingModel.drills, this.position, this.position + 1);
            this.fragment.notifyDrillsChanged();
        } else {
            Collections.swap(this.fragment.trainingModel.drills, this.position, this.position - 1);
            this.fragment.notifyDrillsChanged();
        }
        return true;
    }
}
