/*
 * Hands each created activity to gs2.b; the bare getClass() call throws NullPointerException first
 * if the activity is null.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityInitCallbacks extends pr0 {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        int i = is2.b;
        gs2.b(activity);
    }
}
