package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * The password reset dialog once shown: its send button checks the address and asks for the reset
 * e-mail, and the dialog stays open on an empty address.
 */
public final class ShowDialogListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final AccountFragment fragment;
    public final AlertDialog dialog;
    public final EditText input;

    public ShowDialogListener(int kind, AccountFragment fragment, AlertDialog dialog, EditText input) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String email = this.input.getText().toString().trim();
            if (email.isEmpty()) {
                this.input.setError(this.fragment.getString(com.ralsarex.coachboard.R.string.enter_email_msg));
                return;
            }
            this.dialog.dismiss();
            this.fragment.viewModel.sendPasswordResetEmail(email);
        });
    }
}
