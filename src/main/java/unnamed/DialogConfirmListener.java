package unnamed;

import android.content.DialogInterface;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * OK buttons of the main screen's dialogs: 0 confirms a video export and starts the screen
 * capture; any other action (the animation-mode intro) only closes the dialog.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public DialogConfirmListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (action == 0) {
            activity.mainHandler.postDelayed(new MainActivityAction(activity, 2), 100L);
        }
    }
}
