package unnamed;

import android.content.Context;

/**
 * Holds the application context for the ad measurement code, once its owner sets it.
 */
public enum AppContextHolder {
    INSTANCE;

    public Context context;
}
