/*
 * One success listener serves eight different auth calls, and the mode given at construction picks
 * the branch. Every branch first sets the view model's loading flag to false and then posts its
 * result to one LiveData field of the view model. Most branches post ActionResult.success(). Mode
 * 0 posts the loaded profile, and mode 3 posts whether the email belongs to an existing account.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;

public final class AuthSuccessHandler implements OnSuccessListener {
    /**
     * Values 0 to 6 each have their own branch; any other value, such as 7 or -1, falls to the
     * password-reset default.
     */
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
        // Loading is cleared before the result is posted in every branch, so loading observers are
        // notified before result observers react.
        switch (mode) {
            case 0: {
                // Each branch casts the task result to the type it expects; a mismatched mode and
                // task fails here with ClassCastException.
                AccountInfo profileData = (AccountInfo) obj;
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.profileState.setValue(new ProfileState(profileData));
                return;
            }
            case 1: {
                Void result = (Void) obj;
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.error.setValue(ActionResult.success());
                return;
            }
            case 2: {
                Void result = (Void) obj;
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.resetPasswordResult.setValue(ActionResult.success());
                return;
            }
            case 3: {
                Boolean bool = (Boolean) obj;
                viewModel.loading.setValue(Boolean.FALSE);
                MutableLiveData emailState = viewModel.emailState;
                // Boolean.TRUE.equals treats a null result like FALSE, so null yields NEW_USER
                // rather than a NullPointerException.
                if (Boolean.TRUE.equals(bool)) {
                    emailState.setValue(UserLookupState.EXISTING_USER);
                    return;
                } else {
                    emailState.setValue(UserLookupState.NEW_USER);
                    return;
                }
            }
            case 4: {
                Void result = (Void) obj;
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.user.setValue(ActionResult.success());
                return;
            }
            case 5: {
                Void result = (Void) obj;
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.userProfile.setValue(ActionResult.success());
                return;
            }
            case 6: {
                Void result = (Void) obj;
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.verifyState.setValue(ActionResult.success());
                return;
            }
            // Also reached for any unrecognised mode value, not only 7.
            default: {
                Void result = (Void) obj;
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.passwordResetState.setValue(ActionResult.success());
                return;
            }
        }
    }
}
