/*
 * Hooks a draw listener onto the decor view of each activity the first time it is reported, and
 * hooks none once installed is true. The activity set is weakly keyed, so tracking an activity
 * does not keep it alive.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActivityDrawListenerRegistry implements ActivityCallback {
    public final Set<Activity> trackedActivities = Collections.newSetFromMap(new WeakHashMap<>());
    public volatile boolean installed;

    @Override
    public final void onActivityAvailable(Activity activity) {
        // add() returns false for an activity already in the set, so each activity gets at most
        // one listener.
        if (this.installed || !this.trackedActivities.add(activity)) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        final ViewTreeObserver observer = decorView.getViewTreeObserver();
        observer.addOnDrawListener(new DecorDrawListener(this, decorView));
    }
}
