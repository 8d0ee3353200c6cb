package unnamed;

import android.content.DialogInterface;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * OK button of MainActivity.showAlert. Action 1 only closes the alert; action 2 (nothing on the
 * board to make a frame of) also opens the extra-objects menu, so something can be added.
 */
public final class AlertListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public AlertListener(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (action == 2 && !activity.extraObjectsMenu.isShown()) {
            activity.toggleExtraObjectsMenu();
        }
    }
}
