/*
 * One touch listener class serves three unrelated views, chosen by the mode fixed at construction,
 * with target cast to the matching owner type. In mode 0, a press inside a showing popup's bounds
 * queues the host's runnable 250 ms later, and a release removes it. Mode 1 starts drag-and-drop
 * on board views unless the activity has an action pending. Any other mode feeds an ad click
 * tracker.
 */
package unnamed;

import android.content.ClipData;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Handles touch events for a popup, the main board views and an ad view.
 */
public final class MultiModeTouchListener implements View.OnTouchListener {

    public final int mode;
    public final Object target;

    public MultiModeTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0: { // Popup touch: schedule or cancel the delayed popup runnable
                ListPopupHost popupOwner = (ListPopupHost) target;
                Runnable popupRunnable = popupOwner.resizeRunnable;
                Handler handler = popupOwner.handler;
                PopupWindow popup = popupOwner.popup;

                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();

                // Coordinates are relative to the touched view and are tested against the popup's
                // size. On a 200x100 popup, a press at (10, 5) posts the runnable and a press at x
                // 200 does not.
                if (action == MotionEvent.ACTION_DOWN && popup != null && popup.isShowing()
                        && x >= 0 && x < popup.getWidth()
                        && y >= 0 && y < popup.getHeight()) {
                    handler.postDelayed(popupRunnable, 250);
                } else if (action == MotionEvent.ACTION_UP) {
                    handler.removeCallbacks(popupRunnable);
                }
                // The event is left unconsumed, so the view's normal touch handling still runs.
                return false;
            }
            case 1: { // Main board: start dragging an object on press, click on release
                MainActivity activity = (MainActivity) target;
                // While pendingAction is set, no drag starts and the event is not consumed.
                if (activity.pendingAction) {
                    return false;
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The shape type derived from the view id travels as the drag's local state,
                    // so drop handlers in the same process can read it.
                    Integer shapeType = ObjectTypes.fromViewId(view.getId());
                    ClipData dragData = new ClipData(
                            "CLIP_DATA_EXTRA_OBJECT", new String[]{}, new ClipData.Item(""));
                    TouchDragShadow dragShadow = new TouchDragShadow(view, view, motionEvent, 0);
                    view.startDragAndDrop(dragData, dragShadow, shapeType, 0);
                    // The press point and the dragged view are stored on the activity for later
                    // handlers.
                    activity.touchStartX = motionEvent.getX();
                    activity.touchStartY = motionEvent.getY();
                    activity.pendingView = view;
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.performClick();
                }
                // Consuming every event bypasses the view's own click detection, so the
                // performClick on release is what fires its click listener.
                return true;
            }
            default: { // 광고 클릭 추적
                AdTouchTracker clickTracker = (AdTouchTracker) target;
                if (clickTracker.recordTouchEvents) {
                    // Action 0 is ACTION_DOWN; only presses are kept, and only while
                    // recordTouchEvents is on.
                    if (motionEvent != null && motionEvent.getAction() == 0) {
                        clickTracker.lastTouchEvent = motionEvent;
                    }
                }
                // Set for every action passed in, not only presses.
                clickTracker.clicked = true;
                if (view != null) {
                    view.performClick();
                }
                return false;
            }
        }
    }
}
