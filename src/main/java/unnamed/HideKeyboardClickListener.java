package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

/**
 * Cancel button of a dialog with a text field: the keyboard closes with the dialog.
 */
public final class HideKeyboardClickListener implements DialogInterface.OnClickListener {
    public final InputMethodManager inputManager;
    public final int kind;

    public HideKeyboardClickListener(InputMethodManager inputManager, int kind) {
        this.inputManager = inputManager;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (inputManager != null && dialog instanceof Dialog) {
            // Hiding from the dialog's window closes the keyboard it opened.
            inputManager.hideSoftInputFromWindow(
                    ((Dialog) dialog).getWindow().getDecorView().getWindowToken(), 0);
        }
        dialog.dismiss();
    }
}
