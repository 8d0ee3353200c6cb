package unnamed;

import android.content.DialogInterface;

/**
 * Forgets the play picker's folder dialog once it is dismissed.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PlayPickerFragment picker;

    public DialogDismissListener(PlayPickerFragment picker) {
        this.picker = picker;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        picker.alertDialog = null;
    }
}
