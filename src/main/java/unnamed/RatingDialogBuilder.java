/*
 * Holds a rating dialog's settings in public fields that the caller sets one by one; build then
 * copies them into a new RatingConfig, renaming several on the way (threshold to sessions,
 * formTitle to feedbackTitle, feedbackTextColor to feedbackHintTextColor). Each build makes a
 * fresh config, so changes to the builder afterwards do not reach configs already built.
 */
package unnamed;

import android.content.Context;

/**
 * Collects the settings of a rating dialog field by field; build() turns them into the
 * RatingConfig the dialog reads. threshold is the number of sessions before it shows.
 */
public final class RatingDialogBuilder {
    public final Context context;
    /**
     * The default of 1 passes through build into sessions, so the dialog shows on every call of
     * show().
     */
    public int threshold = 1;
    public String title;
    public int titleColor;
    public String positiveText;
    public int positiveTextColor;
    public int positiveBackground;
    public RatingButtonListener positiveListener;
    public String negativeText;
    public int negativeTextColor;
    public int negativeBackground;
    public RatingButtonListener negativeListener;
    public String formTitle;
    public String feedbackHint;
    public int feedbackTextColor;
    public String submitText;
    public String cancelText;
    public int ratingBarColor;
    public int ratingBarBackground;
    public FeedbackListener feedbackListener;

    public RatingDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Not copied: context, positiveListener and negativeListener; the config's threshold listeners
     * stay null.
     */
    public final RatingConfig build() {
        RatingConfig config = new RatingConfig();
        config.sessions = threshold;
        config.title = title;
        config.titleTextColor = titleColor;
        config.positiveText = positiveText;
        config.positiveTextColor = positiveTextColor;
        config.positiveBackground = positiveBackground;
        config.negativeText = negativeText;
        config.negativeTextColor = negativeTextColor;
        config.negativeBackground = negativeBackground;
        config.feedbackTitle = formTitle;
        config.feedbackHint = feedbackHint;
        config.feedbackHintTextColor = feedbackTextColor;
        config.submitText = submitText;
        config.cancelText = cancelText;
        config.ratingBarColor = ratingBarColor;
        // ratingBarBackground lands in the config field that is marked as a colour resource id.
        config.ratingBarBackgroundColor = ratingBarBackground;
        config.feedbackListener = feedbackListener;
        return config;
    }
}
