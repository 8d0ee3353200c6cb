/*
 * One listener class serves every button of the sign-in choice dialog and picks its action by the
 * kind fixed at construction. Google sign-in reports through the view model's loading, signInState
 * and error values.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.ralsarex.coachboard.R;

/**
 * The sign-in choices: kind 0 Google (Credential Manager), 1 Apple (not offered by the sign-in
 * service on Android here), 2 e-mail (sign in or register),
 * 3 cancel.
 */
public final class AuthChoiceClickListener implements View.OnClickListener {
    public final AuthChoiceDialogFragment fragment;
    public final int kind;

    public AuthChoiceClickListener(AuthChoiceDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AuthChoiceDialogFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Loading is switched on before the request and off on both the success and the
                // failure path, so either outcome unlocks the dialog.
                fragment.authViewModel.loading.setValue(Boolean.TRUE);
                fragment.googleAuth.signInWithGoogle(fragment.requireActivity())
                        .addOnSuccessListener(result -> {
                            fragment.authViewModel.loading.setValue(Boolean.FALSE);
                            fragment.authViewModel.signInState.setValue(ActionResult.success());
                        })
                        .addOnFailureListener(error -> {
                            fragment.authViewModel.loading.setValue(Boolean.FALSE);
                            // The failure becomes an error result, which the dialog's error
                            // observer turns into a message.
                            fragment.authViewModel.error.setValue(ActionResult.of(AuthViewModel.toAuthError(error)));
                        });
                return;
            case 1:
                Toast.makeText(fragment.requireContext(), R.string.error_unavailable, Toast.LENGTH_SHORT).show();
                return;
            case 2:
                // The choice dialog closes before the e-mail prompt opens on the parent fragment
                // manager, so the two are not shown together.
                fragment.dismissInternal(false, false);
                new AuthPromptDialog().show(fragment.getParentFragmentManager(), "AuthPromptDialog");
                return;
            // Kind 3, and any other value, only closes the dialog.
            default:
                fragment.dismissInternal(false, false);
        }
    }
}
