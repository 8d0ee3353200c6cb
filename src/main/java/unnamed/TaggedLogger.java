package unnamed;

import android.util.Log;

/**
 * Writes errors to the log under one tag; kind tells the loggers apart.
 */
public final class TaggedLogger {
    public final int kind;

    public TaggedLogger(int kind) {
        this.kind = kind;
    }

    public final void logError(String message) {
        Log.e("PlayStoreChecker", message);
    }
}
