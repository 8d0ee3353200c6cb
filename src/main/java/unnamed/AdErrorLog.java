package unnamed;

import android.util.Log;

/**
 * Logs errors of the ad code under the name of the step that failed.
 */
public final class AdErrorLog {

    public void report(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
