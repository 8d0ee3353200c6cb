/*
 * On each bundle result, posts a UiTask built from the stored activity, label, detail and values
 * to that activity's UI thread, then passes the bundle to BundleCallback.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

public final class ActivityBundleCallback extends BundleCallback {
    public final Activity activity;
    public final String label;
    public final String detail;
    public final HashMap values;

    public ActivityBundleCallback(CallbackOwner owner, CallbackTarget target, Activity activity, String label, String detail, HashMap values) {
        super(target);
        this.activity = activity;
        this.label = label;
        this.detail = detail;
        this.values = values;
    }

    @Override
    public final void onResult(Bundle bundle) {
        Activity activity = this.activity;
        // Off the UI thread the task is only queued, so it may run after super.onResult.
        activity.runOnUiThread(new UiTask(activity, this.label, this.detail, this.values, 10, false));
        super.onResult(bundle);
    }
}
