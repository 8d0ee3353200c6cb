/*
 * Drives a view's progress from a time-based cycle: the value from updateValue goes to
 * setProgress, either through ProgressHolder or, for other views, through a setProgress(float)
 * found by reflection. The result is the inherited active flag.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProgressTimeCycle extends WaveAnimator {
    private static final String TAG = "ViewTimeCycle";
    public boolean mNoMethod;

    @Override
    public final boolean animate(float position, long time, CycleCache attributes, View view) {
        if (view instanceof ProgressHolder) {
            ((ProgressHolder) view).setProgress(updateValue(position, time, attributes, view));
            return this.active;
        }
        // After one failed lookup mNoMethod stays true, so later calls skip reflection and return
        // false.
        if (this.mNoMethod) {
            return false;
        }
        // Fall back to a reflective setProgress(float) on other views
        Method method = null;
        // The method is looked up again on every call; only a failed lookup is remembered.
        try {
            method = view.getClass().getMethod("setProgress", Float.TYPE);
        } catch (NoSuchMethodException e) {
            this.mNoMethod = true;
        }
        if (method != null) {
            // Access and invocation failures are logged, and the call still returns active.
            try {
                method.invoke(view, Float.valueOf(updateValue(position, time, attributes, view)));
            } catch (IllegalAccessException e2) {
                Log.e(TAG, "unable to setProgress", e2);
            } catch (InvocationTargetException e3) {
                Log.e(TAG, "unable to setProgress", e3);
            }
        }
        return this.active;
    }
}
