/*
 * Holds a view with mutable top and left offsets and layout positions; it only stores them.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetState {
    public final View view;
    public int offsetTop;
    public int verticalOffset;
    public int offsetLeft;
    public int horizontalOffset;
    public int layoutTop;
    public int layoutLeft;

    public ViewOffsetState(View view) {
        this.view = view;
    }
}
