package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities and tells its listener when the app goes to the background (none
 * started) or comes back (the first started). state is true in the foreground.
 */
public final class ActivityStateCallbacks implements Application.ActivityLifecycleCallbacks {
    public AppForegroundTracker listener;
    public boolean registered;
    public boolean state;
    private int startedCount;

    /** Whether the process is in the foreground now, by its importance. */
    public boolean currentState() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    private void update(boolean foreground) {
        if (foreground == state) {
            return;
        }
        state = foreground;
        if (registered && listener != null) {
            if (foreground) {
                listener.onAppForeground();
            } else {
                listener.onAppBackground();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        update(true);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        if (startedCount == 0) {
            update(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
