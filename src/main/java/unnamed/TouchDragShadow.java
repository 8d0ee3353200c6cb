package unnamed;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drag shadow of an item dragged out of the extra-objects menu: the item's own picture, held at
 * the point where the finger touched it.
 */
public final class TouchDragShadow extends View.DragShadowBuilder {
    public final View source;
    public final int touchX;
    public final int touchY;
    public final int kind;

    public TouchDragShadow(View view, View source, MotionEvent event, int kind) {
        super(view);
        this.source = source;
        this.touchX = (int) event.getX();
        this.touchY = (int) event.getY();
        this.kind = kind;
    }

    @Override
    public final void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {
        shadowSize.set(Math.max(1, source.getWidth()), Math.max(1, source.getHeight()));
        shadowTouchPoint.set(touchX, touchY);
    }
}
