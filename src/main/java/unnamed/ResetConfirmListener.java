package unnamed;

import android.content.DialogInterface;

import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Yes button of the reset dialog (kind 1): drawing stops and the board goes back to its start.
 */
public final class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ResetConfirmListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.boardView.setDrawingMode(false);
        activity.drawingMode = false;
        activity.selectToolButton(1);
        activity.playController.clearBoard();
        activity.placeDefaultBall();
        activity.maybeShowInterstitialAd();
    }
}
