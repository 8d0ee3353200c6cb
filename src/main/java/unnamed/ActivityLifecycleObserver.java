/*
 * Turns activity lifecycle callbacks into foreground and background signals for an
 * AppForegroundTracker: every resume calls onAppForeground and every pause calls onAppBackground.
 * The other callbacks only null-check their arguments. A move from one activity to another
 * produces a pause and a resume, so the tracker sees a background call followed by a foreground
 * call.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Objects;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public final AppForegroundTracker tracker;

    public ActivityLifecycleObserver(AppForegroundTracker appForegroundTracker) {
        // Rejects a null tracker when the observer is built, rather than at the first pause or
        // resume.
        Objects.requireNonNull(appForegroundTracker);
        this.tracker = appForegroundTracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Objects.requireNonNull(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Objects.requireNonNull(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Objects.requireNonNull(activity);
        // Called for each paused activity, not only for the last visible one.
        this.tracker.onAppBackground();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Objects.requireNonNull(activity);
        this.tracker.onAppForeground();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Objects.requireNonNull(activity);
        Objects.requireNonNull(bundle);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Objects.requireNonNull(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Objects.requireNonNull(activity);
    }
}
