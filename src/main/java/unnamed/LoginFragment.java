/*
 * Builds a sign-in dialog with an e-mail field, a password field and three buttons, then talks to
 * FirebaseAuth. The show listener sends the positive button to signIn and the neutral one to
 * resetPassword; both read the fields set in onCreateDialog, so they rely on it having run. signIn
 * checks the fields and signs in, dismisses only on success and turns a failure into a toast.
 * resetPassword sends a reset mail to the typed address.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.ralsarex.coachboard.R;

/** Signs in to an existing account with e-mail and password; a password reset can be asked for. */
public final class LoginFragment extends DialogFragment {
    public EditText emailInput;
    public EditText passwordInput;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = ViewUtils.createVerticalLayout(requireContext());
        int padding = ViewUtils.dpToPx(requireContext(), 20);
        // 20 dp on the sides, half of that on top and none at the bottom, where the dialog's
        // buttons follow.
        layout.setPadding(padding, padding / 2, padding, 0);
        this.emailInput = new EditText(requireContext());
        this.emailInput.setHint(R.string.email_placeholder);
        this.emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        this.passwordInput = new EditText(requireContext());
        this.passwordInput.setHint(R.string.password_hint);
        this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(this.emailInput);
        layout.addView(this.passwordInput);
        // Cancel keeps a null listener and so just closes the dialog; positive and neutral get
        // their handlers in the show listener below.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.sign_in)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setNeutralButton(R.string.reset_password_title, null)
                .setPositiveButton(R.string.sign_in, null)
                .create();
        // The buttons are wired once shown, so a failed sign-in keeps the dialog open.
        dialog.setOnShowListener(d -> {
            // Passing the dialog lets signIn dismiss it only once FirebaseAuth reports success.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> signIn(dialog));
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> resetPassword());
        });
        return dialog;
    }

    public final void signIn(AlertDialog dialog) {
        // Only the e-mail is trimmed; spaces typed in the password are part of it.
        String email = this.emailInput.getText().toString().trim();
        String password = this.passwordInput.getText().toString();
        // The checks stop at the first empty field, e-mail first, so each press marks at most one
        // error.
        if (email.isEmpty()) {
            this.emailInput.setError(getString(R.string.enter_email_msg));
            return;
        }
        if (password.isEmpty()) {
            this.passwordInput.setError(getString(R.string.enter_password_msg));
            return;
        }
        // The call returns at once; one of the two listeners below runs later with the outcome,
        // while the dialog stays open.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                .addOnSuccessListener(result -> dialog.dismiss())
                .addOnFailureListener(error -> {
                    AuthErrorType type = AuthViewModel.toAuthError(error);
                    // Three error kinds get their own text; any other error, including an
                    // unrecognised one, falls back to the unknown-error message.
                    int message = type == AuthErrorType.INVALID_CREDENTIALS ? R.string.login_failed_msg
                            : type == AuthErrorType.TOO_MANY_REQUESTS ? R.string.error_too_many_requests
                            : type == AuthErrorType.NETWORK_ERROR ? R.string.error_unavailable
                            : R.string.error_unknown_msg;
                    // The result may arrive after the fragment has left its host, when
                    // getContext() is null, and the toast is then skipped.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }
                });
    }

    public final void resetPassword() {
        String email = this.emailInput.getText().toString().trim();
        if (email.isEmpty()) {
            this.emailInput.setError(getString(R.string.enter_email_msg));
            return;
        }
        // Success and failure each give one toast; every failure shows the invalid e-mail text,
        // whatever its cause.
        FirebaseAuth.getInstance().sendPasswordResetEmail(email)
                .addOnSuccessListener(r -> { if (getContext() != null) { Toast.makeText(getContext(), R.string.reset_password_success_msg, Toast.LENGTH_LONG).show(); } })
                .addOnFailureListener(e -> { if (getContext() != null) { Toast.makeText(getContext(), R.string.invalid_email_error_msg, Toast.LENGTH_LONG).show(); } });
    }
}
