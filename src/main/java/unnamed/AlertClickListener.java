package unnamed;

import android.content.DialogInterface;

/** OK of a paywall alert: after a success the paywall closes too. */
public final class AlertClickListener implements DialogInterface.OnClickListener {
    public final UpgradeDialog dialog;
    public final boolean closeAfter;

    public AlertClickListener(UpgradeDialog dialog, boolean closeAfter) {
        this.dialog = dialog;
        this.closeAfter = closeAfter;
    }

    @Override
    public final void onClick(DialogInterface alert, int which) {
        if (this.closeAfter && this.dialog.isAdded() && !this.dialog.isStateSaved()) {
            this.dialog.dismiss();
        }
    }
}
