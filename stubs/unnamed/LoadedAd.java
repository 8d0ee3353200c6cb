// Stand-in for the ad SDK's loaded interstitial ad. The stand-in AdLoader never delivers one, so
// show() is never reached; it shows nothing.
package unnamed;

import android.app.Activity;

public final class LoadedAd {

    public void show(Activity activity) {
    }
}
