/*
 * Static failure helpers: the two report overloads write an error-level log under the tag
 * ErrorReporter and then return, while fail, throwIllegalArgument and throwIllegalStateCause each
 * throw instead of returning.
 */
package unnamed;

import android.util.Log;

/**
 * Reports failures: report logs them, the other helpers throw.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e("ErrorReporter", message);
    }

    public static void report(Throwable error, String message) {
        Log.e("ErrorReporter", message, error);
    }

    /**
     * Declared void but never returns, so code after a call to it does not run.
     */
    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateCause(Throwable cause) {
        throw new IllegalStateException(cause);
    }
}
