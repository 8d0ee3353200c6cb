/*
 * Holds the result code and data Intent of an activity result, so the screen recorder can be
 * started later, whenever the runnable runs.
 */
package unnamed;

import android.content.Intent;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Starts the screen recorder with the media projection the user granted (kind 6).
 */
public final class ActivityResultRunnable implements Runnable {
    public final MainActivity activity;
    public final Intent data;
    public final int resultCode;
    public final int kind;

    public ActivityResultRunnable(MainActivity activity, Intent data, int resultCode, int kind) {
        this.activity = activity;
        this.data = data;
        this.resultCode = resultCode;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Passes the result code and the Intent to screenRecorder.start, in that order, on
        // whatever thread runs this.
        activity.screenRecorder.start(resultCode, data);
    }
}
