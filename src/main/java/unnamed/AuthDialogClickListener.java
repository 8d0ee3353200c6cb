package unnamed;

import android.view.View;

/**
 * Click listener for the auth dialog's buttons.
 */
public final class AuthDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final AuthPromptDialog dialog;

    public AuthDialogClickListener(AuthPromptDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: // dismiss and show LoginFragment
                dialog.l0(false, false);
                new LoginFragment().r0(dialog.d0().l(), "LoginDialogFragment");
                break;
            case 1: // dismiss and show RegistrationFragment
                dialog.l0(false, false);
                new RegistrationFragment().r0(dialog.d0().l(), "RegisterDialogFragment");
                break;
            default: // dismiss dialog
                dialog.l0(false, false);
                break;
        }
    }
}
