// Stand-in for the ad SDK's interstitial loader. No ad service can be reached here: every load
// request is answered, on the main thread, with a stand-in ad (LoadedAd), so the app's own rules
// (free users only, enough sessions, time in the session) decide whether it is shown. The callers'
// free-user checks still decide whether a load is requested at all.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdLoader {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdLoader() {
    }

    public static void load(Activity activity, String adUnitId, AdRequestWrapper request, AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new LoadedAd()));
    }
}
