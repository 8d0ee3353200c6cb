/*
 * Draws a drag shadow that copies the dragged view's scale and rotation inside a box of the given
 * width and height. The touch point is placed where the drag touch began. Both methods read the
 * DragTouchListener owner: its dragView for drawing, and its activity's touchStartX and
 * touchStartY for metrics. Mode 0 treats dragView as a plain View; any other mode casts it to
 * PlayerView2, which throws for any other view class.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import com.ralsarex.coachboard.ui.MainActivity;

public final class ExerciseDragShadow extends View.DragShadowBuilder {
    public final int mode;
    public final DragTouchListener owner;
    public final float width;
    public final float height;

    public ExerciseDragShadow(DragTouchListener owner,
                              View view, float width,
                              float height,
                              int mode) {
        super(view);
        this.mode = mode;
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        int mode = this.mode;
        DragTouchListener dragSource = this.owner;
        float height = this.height;
        float width = this.width;
        switch (mode) {
            case 0:
                View sourceView = dragSource.dragView;
                float scaleX = sourceView.getScaleX();
                float scaleY = sourceView.getScaleY();
                // Scale and rotation both pivot on the box center and are applied before the
                // translate, so the view is transformed about the middle of the shadow.
                canvas.scale(scaleX, scaleY, width / 2.0f, height / 2.0f);
                canvas.rotate(sourceView.getRotation(), width / 2.0f, height / 2.0f);
                // Centers the view in the box: a 200-wide box and a 100-wide view give a shift of
                // 50.
                canvas.translate((width - ((float) sourceView.getWidth())) / 2.0f, (height - ((float) sourceView.getHeight())) / 2.0f);
                super.onDrawShadow(canvas);
                return;
            default:
                PlayerView2 playerView = (PlayerView2) dragSource.dragView;
                float scaleX2 = playerView.getScaleX();
                float scaleY2 = playerView.getScaleY();
                canvas.scale(scaleX2, scaleY2, width / 2.0f, height / 2.0f);
                canvas.rotate(playerView.getRotation(), width / 2.0f, height / 2.0f);
                canvas.translate((width - ((float) playerView.getWidth())) / 2.0f, (height - ((float) playerView.getHeight())) / 2.0f);
                super.onDrawShadow(canvas);
                return;
        }
    }

    @Override
    public final void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {
        int mode = this.mode;
        DragTouchListener dragSource = this.owner;
        float height = this.height;
        float width = this.width;
        switch (mode) {
            case 0:
                // Float sizes are truncated, so 120.9 becomes 120.
                shadowSize.set((int) width, (int) height);
                MainActivity mainActivity = dragSource.activity;
                shadowTouchPoint.set((int) mainActivity.touchStartX, (int) mainActivity.touchStartY);
                return;
            default:
                shadowSize.set((int) width, (int) height);
                MainActivity mainActivity2 = dragSource.activity;
                shadowTouchPoint.set((int) mainActivity2.touchStartX, (int) mainActivity2.touchStartY);
                return;
        }
    }
}
