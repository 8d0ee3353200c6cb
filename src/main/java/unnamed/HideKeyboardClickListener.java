package unnamed;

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
        if (inputManager != null) {
            // Toggling from the dialog closes the keyboard it opened.
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        dialog.dismiss();
    }
}
