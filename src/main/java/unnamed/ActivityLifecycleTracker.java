/*
 * Only onActivityResumed and onActivityPaused change anything; the other callbacks are empty. The
 * activity is held through a WeakReference, so a finished activity is never kept alive here, and
 * readers get null when nothing is resumed or the activity has been collected.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps track of the activity in the foreground, for the whole process.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Each resume replaces the reference, so the most recently resumed activity wins.
        resumedActivity = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // The identity check keeps a late pause of an older activity from clearing the entry of a
        // newer one that has already resumed.
        if (resumedActivity.get() == activity) {
            resumedActivity = new WeakReference<>(null);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
