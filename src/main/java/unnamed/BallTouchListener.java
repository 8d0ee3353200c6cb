/*
 * Starts a drag when the ball beside the field is pressed: the ball's object type, picked from the
 * board's current sport, travels as the drag's local state, and the press point and view are
 * stored on the activity.
 */
package unnamed;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * The ball lying beside the field (kind 1): dragging it onto the board adds the ball object of
 * the current sport (17 soccer, 31 rugby, 38 gaelic, 40 australian football).
 */
public final class BallTouchListener implements View.OnTouchListener {
    public final MainActivity activity;
    public final int kind;

    public BallTouchListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // While the activity has an action pending, the touch is not consumed.
        if (activity.pendingAction) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int sport = activity.playController.containerManager.getSport();
            // Sport 1 or 2 gives 31, 3 gives 38, 4 gives 40, and any other value falls through to
            // 17.
            int type = sport == 1 || sport == 2 ? 31 : sport == 3 ? 38 : sport == 4 ? 40 : 17;
            ClipData data = new ClipData("CLIP_DATA_EXTRA_OBJECT", new String[]{}, new ClipData.Item(""));
            view.startDragAndDrop(data, new TouchDragShadow(view, view, event, 0), Integer.valueOf(type), 0);
            activity.touchStartX = event.getX();
            activity.touchStartY = event.getY();
            activity.pendingView = view;
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return true;
    }
}
