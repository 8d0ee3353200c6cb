/*
 * Holds a scheduled executor plus the latest down and up MotionEvents, starting with synthetic
 * events at time zero and position 0,0.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.concurrent.ScheduledExecutorService;

public final class TouchEventTracker {
    public MotionEvent downEvent;
    public final ScheduledExecutorService executor;
    public MotionEvent upEvent;

    public TouchEventTracker(ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        // Action codes 1 and 0 are MotionEvent.ACTION_UP and ACTION_DOWN, matching the two fields.
        this.upEvent = MotionEvent.obtain(0L, 0L, 1, 0.0f, 0.0f, 0);
        this.downEvent = MotionEvent.obtain(0L, 0L, 0, 0.0f, 0.0f, 0);
    }
}
