/*
 * onViewCreated wires the views, fills the e-mail straight from FirebaseAuth's current user, and
 * binds the three action buttons to DialogClickListener kinds 0 to 2. It then observes four
 * LiveData of AuthViewModel through AccountStateObserver kinds 0 to 3 and asks the view model to
 * load the profile. The listener and observer objects receive this fragment, and the public fields
 * and helper methods are what they can reach.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.ralsarex.coachboard.R;

/**
 * The signed-in user's account: avatar, nickname and e-mail, with a password reset, the account
 * editor and deleting the account.
 */
public final class AccountFragment extends BaseDialogFragment {
    public AuthViewModel viewModel;
    public View progressView;
    public TextView nameText;
    public TextView emailText;
    public ImageView avatarImage;
    public ImageView avatarPlaceholder;
    public String userName;
    public String email;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.layout_fragment_account, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so a recreated view gets the same view model while the fragment
        // lives.
        this.viewModel = new ViewModelProvider(this, AuthViewModelFactory.INSTANCE).get(AuthViewModel.class);
        this.progressView = view.findViewById(R.id.loadingOverlay);
        this.nameText = view.findViewById(R.id.tvName);
        this.emailText = view.findViewById(R.id.tvEmail);
        this.avatarImage = view.findViewById(R.id.ivAvatar);
        this.avatarPlaceholder = view.findViewById(R.id.ivAvatarPlaceholder);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user email stays null, and setText(null) leaves the field empty.
        this.email = user == null ? null : user.getEmail();
        this.emailText.setText(this.email);
        view.findViewById(R.id.btnResetPassword).setOnClickListener(new DialogClickListener(this, 0));
        view.findViewById(R.id.btnEditAccount).setOnClickListener(new DialogClickListener(this, 1));
        view.findViewById(R.id.btnDeleteAccount).setOnClickListener(new DialogClickListener(this, 2));
        // Both false: the dismiss does not allow state loss and is not treated as coming from
        // onDismiss.
        view.findViewById(R.id.btnClose).setOnClickListener(v -> dismissDialog(false, false));
        // Bound to the view's lifecycle, so the observers stop when the view is destroyed and a
        // recreated view adds fresh ones, not duplicates.
        this.viewModel.loading.observe(getViewLifecycleOwner(), new AccountStateObserver(this, 0));
        this.viewModel.profileState.observe(getViewLifecycleOwner(), new AccountStateObserver(this, 1));
        this.viewModel.resetPasswordResult.observe(getViewLifecycleOwner(), new AccountStateObserver(this, 2));
        this.viewModel.deleteAccountResult.observe(getViewLifecycleOwner(), new AccountStateObserver(this, 3));
        // Requested only after all four observers are registered.
        this.viewModel.loadUserProfile();
    }

    /**
     * Hides the image entirely (GONE, taking no space) and shows the placeholder in its place.
     */
    public final void showDefaultAvatar() {
        this.avatarImage.setVisibility(View.GONE);
        this.avatarPlaceholder.setVisibility(View.VISIBLE);
    }

    public final void showMessage(int messageRes) {
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show();
    }

    public final void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
    }

    /** Ends any loading shown; the second flag is kept for the callers that pass it. */
    public final void updateState(boolean loading, boolean dismissAfter) {
        // While loading, the dialog is also made non-cancelable, so back or an outside tap cannot
        // close it mid-request; loading false makes it cancelable again.
        this.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        setCancelable(!loading);
        // A true second flag closes the dialog the same way the close button does.
        if (dismissAfter) {
            dismissDialog(false, false);
        }
    }

    /**
     * Forwards both flags unchanged to dismissInternal.
     */
    public final void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissInternal(allowStateLoss, fromOnDismiss);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(1);
        return dialog;
    }
}
