/*
 * Sends the feedback typed in the rating dialog: it logs an analytics event, then opens an e-mail
 * app with a prefilled subject naming the device model and Android release, and the feedback as
 * the body.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Feedback written in the rating dialog (kind 0): handed to an e-mail app addressed to support.
 */
public final class RatingActionListener implements FeedbackListener {
    public final int kind;
    public final MainActivity activity;
    public final AppPreferences preferences;

    public RatingActionListener(int kind, MainActivity activity, AppPreferences preferences) {
        this.kind = kind;
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void invoke(String feedback) {
        App.instance.analytics.logEvent("rating_feedback_sent", null);
        String subject = String.format("Feedback (%s - %s, Football)", Build.MODEL, Build.VERSION.RELEASE);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // Subject and body are URI-encoded so that spaces, ampersands and the like in the text
        // cannot break the mailto query.
        intent.setData(Uri.parse("mailto:support@mail.example?subject=" + Uri.encode(subject)
                + "&body=" + Uri.encode(feedback)));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, feedback, Toast.LENGTH_SHORT).show();
        }
    }
}
