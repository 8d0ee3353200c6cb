/*
 * One listener class serves several auth dialog buttons, selected by the mode fixed at
 * construction. Modes 0 and 1 swap the dialog for a login or a registration fragment. Any other
 * value only closes it.
 */
package unnamed;

import android.view.View;

/**
 * Click listener for the auth dialog's buttons.
 */
public final class AuthDialogClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 or 1 falls through to a plain dismissal.
     */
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
                dialog.dismiss();
                // The fragment is shown through the dialog's parent fragment manager under a fixed
                // tag, so it can later be looked up by that tag.
                new LoginFragment().show(dialog.getParentFragmentManager(), "LoginDialogFragment");
                break;
            case 1: // dismiss and show RegistrationFragment
                dialog.dismiss();
                new RegistrationFragment().show(dialog.getParentFragmentManager(), "RegisterDialogFragment");
                break;
            default: // dismiss dialog
                dialog.dismiss();
                break;
        }
    }
}
