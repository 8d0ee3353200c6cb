package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Keeps a view moved by topAndBottomOffset from the top it was laid out at.
 */
public final class ViewOffsetTracker {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int topAndBottomOffset;

    public ViewOffsetTracker(View view) {
        this.view = view;
    }

    public final void updateOffsets() {
        View view = this.view;
        ViewCompat.offsetTopAndBottom(view, this.topAndBottomOffset - (view.getTop() - this.layoutTop));
    }
}
