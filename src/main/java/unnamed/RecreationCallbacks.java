package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated (DispatchRunnable kind 1). When the old instance is paused
 * after being destroyed and was never started again, its stop is queued on the main thread so it
 * is not left half-stopped.
 */
public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    private Activity activity;
    private final int recordHashCode;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public RecreationCallbacks(Activity aboutToRecreate) {
        this.activity = aboutToRecreate;
        this.recordHashCode = aboutToRecreate.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (destroyed && !stopQueued && !started && queueOnStop(currentlyRecreatingToken, activity)) {
            stopQueued = true;
            currentlyRecreatingToken = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }

    private boolean queueOnStop(Object token, Activity activity) {
        try {
            Object currentToken = ActivityRecreateHelper.tokenField.get(activity);
            if (currentToken != token || activity.hashCode() != recordHashCode) {
                return false;
            }
            Object activityThread = ActivityRecreateHelper.mainThreadField.get(activity);
            // TaskRunner kind 2 calls the activity thread's stop method for this token.
            ActivityRecreateHelper.mainHandler.postAtFrontOfQueue(new TaskRunner(2, activityThread, currentToken));
            return true;
        } catch (Throwable t) {
            android.util.Log.e("ActivityRecreator", "Exception while fetching field values", t);
            return false;
        }
    }
}
