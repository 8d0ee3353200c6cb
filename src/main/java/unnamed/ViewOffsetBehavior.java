/*
 * CoordinatorLayout behavior that shifts a child vertically while keeping its laid-out position as
 * the base. After each layout pass it records the child's new top and left in a ViewOffsetTracker
 * and reapplies the stored offset. An offset held in tempTopBottomOffset is applied once the
 * tracker exists.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    public ViewOffsetTracker viewOffsetHelper;
    /**
     * Pending offset; zero means nothing is queued, so a pending offset of zero is never applied.
     */
    public int tempTopBottomOffset = 0;

    public ViewOffsetBehavior() {}

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        // The child is laid out before getTop and getLeft are read; otherwise the recorded base
        // would come from the previous layout.
        this.layoutChild(coordinatorLayout, child, layoutDirection);

        // The tracker is created on the first layout, wraps that first child, and is reused
        // afterwards.
        if (this.viewOffsetHelper == null) {
            this.viewOffsetHelper = new ViewOffsetTracker(child);
        }
        final ViewOffsetTracker viewOffsetHelper = this.viewOffsetHelper;
        final View view = (View) viewOffsetHelper.view;
        viewOffsetHelper.layoutTop = view.getTop();
        viewOffsetHelper.layoutLeft = view.getLeft();

        // Layout resets the child's position, so the tracker's current offset is reapplied on top
        // of the new base.
        this.viewOffsetHelper.updateOffsets();

        // Apply an offset that was requested before the helper existed.
        if (this.tempTopBottomOffset != 0) {
            final ViewOffsetTracker viewOffsetHelper2 = this.viewOffsetHelper;
            if (viewOffsetHelper2.topAndBottomOffset != this.tempTopBottomOffset) {
                viewOffsetHelper2.topAndBottomOffset = this.tempTopBottomOffset;
                viewOffsetHelper2.updateOffsets();
            }
            // Cleared so the pending value is applied only once.
            this.tempTopBottomOffset = 0;
        }
        return true;
    }

    /**
     * Subclasses may override this to lay the child out differently; by default the coordinator
     * does it.
     */
    public void layoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        coordinatorLayout.onLayoutChild(child, layoutDirection);
    }

    public final int getTopAndBottomOffset() {
        // Before the first layout this returns 0, even when tempTopBottomOffset holds a pending
        // value.
        return (this.viewOffsetHelper != null) ? this.viewOffsetHelper.topAndBottomOffset : 0;
    }

    public ViewOffsetBehavior(int i) {}
}
