package unnamed;

import android.content.DialogInterface;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Counts the showing of the rating dialog in analytics and keeps hints off while it is open.
 */
public final class RatingShowListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;
    public final RatingDialog dialog;

    public RatingShowListener(MainActivity activity, RatingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        App.instance.analytics.logEvent("rating_dialog_shown", null);
        activity.setHintsEnabled(false);
    }
}
