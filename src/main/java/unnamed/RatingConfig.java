package unnamed;

/**
 * What the rating dialog shows and whom it tells. Texts left null and colours left 0 keep the
 * dialog's defaults. sessions is how many calls of show() it takes to show the dialog once (1
 * shows it every time).
 */
public final class RatingConfig {
    public int sessions = 1;
    public String title;
    public String feedbackTitle;
    public String feedbackHint;
    public String positiveText;
    public String negativeText;
    public String submitText;
    public String cancelText;
    public int titleTextColor;
    public int positiveTextColor;
    public int negativeTextColor;
    public int feedbackHintTextColor;
    public int positiveBackground;
    public int negativeBackground;
    public int ratingBarColor;
    // A colour resource id.
    public int ratingBarBackgroundColor;
    public RatingListener thresholdPassedListener;
    public RatingListener thresholdFailedListener;
    public FeedbackListener feedbackListener;
}
