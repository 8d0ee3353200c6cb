package unnamed;

import androidx.core.widget.NestedScrollView;

import android.view.View;

/**
 * Scroll listener of a scroll container; kind 15 keeps a tooltip (ProfileManager) over its anchor
 * by moving the tooltip view by the distance scrolled.
 */
public final class ScrollHandler implements NestedScrollView.OnScrollChangeListener {
    public final Object target;
    public final int kind;

    public ScrollHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View tooltip = (View) ((ProfileManager) this.target).secondary;
        tooltip.setTranslationY(tooltip.getTranslationY() - (scrollY - oldScrollY));
    }
}
