package unnamed;

import android.app.Activity;

/**
 * The activity a tooltip is shown in (null when the anchor's context has none).
 */
public final class ActivityRef {
    public final Activity activity;

    public ActivityRef(Activity activity) {
        this.activity = activity;
    }
}
