/*
 * Static helpers that write a message, with an optional throwable, to the Android log under the
 * tag "Ads"; debug and info use those priorities, warn and g use warning, and error, logError and
 * logException all use error.
 */
package unnamed;

import android.util.Log;

/**
 * The ads SDK's log, under the tag "Ads". level and logLevel are read before logging (the
 * shrinker left those reads).
 */
public final class AdLog {
    /**
     * Both levels equal Log.INFO (4), one step above Log.DEBUG (3).
     */
    public static final int level = Log.INFO;
    public static final int logLevel = Log.INFO;

    private AdLog() {
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logError(String message) {
        Log.e("Ads", message);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logException(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    /**
     * Same warning-priority output as warn.
     */
    public static void g(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
