package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

/**
 * The text field of a dialog (kind 2): when it takes the focus the keyboard opens.
 */
public final class DialogFocusChangeListener implements View.OnFocusChangeListener {
    public final Dialog dialog;
    public final int kind;

    public DialogFocusChangeListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
