package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Posted by a screen of the signed-in part of the app (DispatchRunnable kind 26): once it runs, the
 * screen's activity is tracked by the SessionTracker while a user is signed in.
 */
public final class AuthCheckTask {
    public final Object fragment;

    public AuthCheckTask(Fragment fragment) {
        this.fragment = fragment;
    }
}
