package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failed account action: loading ends and the error reaches the screen. Kind 3 is the profile
 * load, 6 the password reset, 4 the registration; any other kind is reported as the general error.
 */
public final class FailureListener implements OnFailureListener {
    public final AuthViewModel viewModel;
    public final int kind;

    public FailureListener(AuthViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        AuthViewModel viewModel = this.viewModel;
        viewModel.loading.setValue(Boolean.FALSE);
        switch (this.kind) {
            case 3:
                viewModel.profileState.setValue(new ProfileState(null));
                return;
            case 6:
                viewModel.resetPasswordResult.setValue(ActionResult.of(AuthViewModel.toAuthError(e)));
                return;
            case 5:
                viewModel.userProfile.setValue(ActionResult.of(e instanceof com.ralsarex.coachboard.ui.account.exception.NicknameTakenException
                        ? AuthErrorType.NICKNAME_TAKEN : AuthViewModel.toAuthError(e)));
                return;
            case 4:
                viewModel.user.setValue(ActionResult.of(e instanceof com.ralsarex.coachboard.ui.account.exception.NicknameTakenException
                        ? AuthErrorType.NICKNAME_TAKEN : AuthViewModel.toAuthError(e)));
                return;
            default:
                viewModel.error.setValue(ActionResult.of(AuthViewModel.toAuthError(e)));
        }
    }
}
