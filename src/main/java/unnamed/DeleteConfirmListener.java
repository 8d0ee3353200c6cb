/*
 * Handles the confirm button of the account-deletion dialog. It reports every outcome through the
 * view model's deleteAccountResult and brackets the work with the loading flag.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

/**
 * The confirmed deletion of the account: the profile, the avatars and then the account itself go
 * (AccountContinuation); the account screen is told the outcome.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final AccountFragment fragment;
    public final int kind;

    public DeleteConfirmListener(AccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AuthViewModel viewModel = this.fragment.viewModel;
        // With no signed-in user, the result is set at once and loading is never turned on.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            viewModel.deleteAccountResult.setValue(ActionResult.of(AuthErrorType.NOT_SIGNED_IN));
            return;
        }
        viewModel.loading.setValue(Boolean.TRUE);
        // Tasks.forResult(null) is already complete, so the chain starts straight away and
        // AccountContinuation runs as its first step.
        Tasks.forResult(null)
                .continueWithTask(new AccountContinuation(viewModel, 1))
                .addOnSuccessListener(result -> {
                    viewModel.loading.setValue(Boolean.FALSE);
                    viewModel.deleteAccountResult.setValue(ActionResult.success());
                })
                .addOnFailureListener(error -> {
                    // Loading is cleared on failure too, so the spinner never stays on. The error
                    // is converted by AuthViewModel.toAuthError.
                    viewModel.loading.setValue(Boolean.FALSE);
                    viewModel.deleteAccountResult.setValue(ActionResult.of(AuthViewModel.toAuthError(error)));
                });
    }
}
