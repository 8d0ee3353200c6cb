// Stand-in for the ad SDK's loaded interstitial ad: show() covers the screen with a plain
// full-screen placeholder (no ad content can be had here) that the back key closes. As with the
// SDK, an ad shows once; later calls show nothing.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public final class LoadedAd {
    public boolean shown;

    public void show(Activity activity) {
        if (shown || activity.isFinishing()) {
            return;
        }
        shown = true;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        dialog.setContentView(placeholder);
        dialog.show();
    }
}
