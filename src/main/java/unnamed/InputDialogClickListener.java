package unnamed;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;

/**
 * OK button of the export dialog (kind 1): the keyboard closes and the animation on screen is
 * exported as a video under the name typed in.
 */
public final class InputDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final InputMethodManager inputManager;
    public final EditText input;

    public InputDialogClickListener(int kind, InputMethodManager inputManager, EditText input) {
        this.kind = kind;
        this.inputManager = inputManager;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        String title = input.getText().toString().trim();
        EventBus.getDefault().post(new ExportBoardEvent(-1, title, true, null));
        dialog.dismiss();
    }
}
