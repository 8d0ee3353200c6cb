package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public final class AuthSuccessHandler implements OnSuccessListener {
    public final int mode;
    public final AuthViewModel viewModel;

    public AuthSuccessHandler(AuthViewModel authViewModel, int i) {
        this.mode = i;
        this.viewModel = authViewModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        int mode = this.mode;
        AuthViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0: {
                ProfileData profileData = (ProfileData) obj;
                viewModel.loading.update(Boolean.FALSE);
                viewModel.profileState.update(new ProfileState(profileData));
                return;
            }
            case 1: {
                Void result = (Void) obj;
                viewModel.loading.update(Boolean.FALSE);
                viewModel.error.update(ActionResult.success());
                return;
            }
            case 2: {
                Void result = (Void) obj;
                viewModel.loading.update(Boolean.FALSE);
                viewModel.resetPasswordResult.update(ActionResult.success());
                return;
            }
            case 3: {
                Boolean bool = (Boolean) obj;
                viewModel.loading.update(Boolean.FALSE);
                LiveValue emailState = viewModel.emailState;
                if (Boolean.TRUE.equals(bool)) {
                    emailState.update(UserLookupState.EXISTING_USER);
                    return;
                } else {
                    emailState.update(UserLookupState.NEW_USER);
                    return;
                }
            }
            case 4: {
                Void result = (Void) obj;
                viewModel.loading.update(Boolean.FALSE);
                viewModel.user.update(ActionResult.success());
                return;
            }
            case 5: {
                Void result = (Void) obj;
                viewModel.loading.update(Boolean.FALSE);
                viewModel.userProfile.update(ActionResult.success());
                return;
            }
            case 6: {
                Void result = (Void) obj;
                viewModel.loading.update(Boolean.FALSE);
                viewModel.verifyState.update(ActionResult.success());
                return;
            }
            default: {
                Void result = (Void) obj;
                viewModel.loading.update(Boolean.FALSE);
                viewModel.passwordResetState.update(ActionResult.success());
                return;
            }
        }
    }
}
