package unnamed;

import android.content.Context;

/**
 * Holds the application context for the ad measurement code, once its owner sets it.
 */
public enum AppContextHolder {
    INSTANCE;

    public Context context;
    /** Reset to 0 by the measurement activation each time it sets the context. */
    public int state;
}
