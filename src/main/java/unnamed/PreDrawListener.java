package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Kind 1: places a tooltip overlay (TaskRunner default kind: target is the anchor/tooltip pair,
 * payload the parent it was added to) once it is measured: centred under the anchor's rectangle
 * and kept inside the parent's width. It runs once, then removes itself.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final TaskRunner runner;
    public final Rect anchorRect;

    public PreDrawListener(int kind, TaskRunner runner, Rect anchorRect) {
        this.kind = kind;
        this.runner = runner;
        this.anchorRect = anchorRect;
    }

    @Override
    public boolean onPreDraw() {
        View tooltip = (View) ((ProfileManager) runner.target).secondary;
        View parent = (View) runner.payload;
        tooltip.getViewTreeObserver().removeOnPreDrawListener(this);
        int width = tooltip.getWidth();
        float x = anchorRect.centerX() - width / 2.0F;
        float maxX = Math.max(0, parent.getWidth() - width);
        tooltip.setX(Math.min(Math.max(0, x), maxX));
        tooltip.setY(anchorRect.bottom);
        // This draw pass is skipped; the next one shows the tooltip in its place.
        return false;
    }
}
