/*
 * Acts on the rating a RatingDialog reports. It chooses its behaviour from the kind fixed at
 * construction and ignores the rating value and the passed flag.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The rating dialog's own answers to the stars given: enough stars (kind 0) open the app's store
 * page, too few (kind 1) turn the dialog into the feedback form.
 */
public final class DefaultRatingListener implements RatingListener {
    public final RatingDialog dialog;
    public final int kind;

    public DefaultRatingListener(RatingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onRating(RatingDialog ratingDialog, float rating, boolean passed) {
        // Kind 0 opens the app's store listing and dismisses the dialog. Every other kind keeps
        // the dialog open and swaps its rating controls for the feedback controls.
        if (kind == 0) {
            Context context = ratingDialog.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            // NEW_TASK lets the intent start from a context that may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            ratingDialog.dismiss();
            return;
        }
        // Only views the dialog actually returns are changed, because hide and show skip null.
        hide(ratingDialog.getTitleView());
        hide(ratingDialog.getRatingBar());
        hide(ratingDialog.getNegativeButton());
        hide(ratingDialog.getMaybeLaterButton());
        show(ratingDialog.getFeedbackTitleView());
        show(ratingDialog.getFeedbackView());
        show(ratingDialog.getSubmitButton());
        show(ratingDialog.getCancelButton());
    }

    private static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
