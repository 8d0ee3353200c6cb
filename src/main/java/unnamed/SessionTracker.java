package unnamed;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The activities that have shown a signed-in screen (DispatchRunnable kind 26 adds them); held
 * weakly, so a finished activity is dropped.
 */
public final class SessionTracker {
    public static final SessionTracker INSTANCE = new SessionTracker();

    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());

    public synchronized void track(Activity activity) {
        this.activities.add(activity);
    }

    public synchronized boolean isTracked(Activity activity) {
        return this.activities.contains(activity);
    }
}
