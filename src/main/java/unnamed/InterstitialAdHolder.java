package unnamed;

import android.app.Activity;

/**
 * The main screen's interstitial: the loaded ad, if any, and the preferences that say whether the
 * user sees ads at all.
 */
public final class InterstitialAdHolder {
    public final Activity activity;
    public final Object preferences;
    public Object ad;

    public InterstitialAdHolder(Activity activity, AppPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }
}
