package unnamed;

import android.view.MotionEvent;

/**
 * Click tracking of an ad view (MultiModeTouchListener's default mode): whether the view was
 * clicked and, when recordTouchEvents is on, the last press on it.
 */
public final class AdTouchTracker {
    public boolean recordTouchEvents;
    public MotionEvent lastTouchEvent;
    public boolean clicked;
}
