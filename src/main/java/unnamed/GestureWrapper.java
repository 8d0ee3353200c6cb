package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Feeds the touches of one board view to a gesture detector, so taps and double taps reach the
 * view's gesture listener while DragTouchListener handles the drag.
 */
public final class GestureWrapper {
    public final GestureDetector detector;

    public GestureWrapper(MainActivity activity, GestureDetector.SimpleOnGestureListener listener) {
        detector = new GestureDetector(activity, listener);
        detector.setOnDoubleTapListener(listener);
    }

    public final boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
