/*
 * Reacts to values from an account fragment's view model, with the kind given at construction
 * picking one of four handlers: a loading flag, a profile state, a password-reset result or an
 * account-deletion result. Each handler writes straight into the owner fragment's views and fields
 * and shows dialogs or messages through it. After handling a profile or result value, the handler
 * writes null back to the view model's matching field. Its null guard ignores that cleared value,
 * so each non-null value is acted on once.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralsarex.coachboard.R;

public final class AccountStateObserver implements Observer {
    /**
     * Fixed for the observer's life: 0 loading, 1 profile, 2 password reset, and any other value
     * deletion.
     */
    private final int kind;
    private final AccountFragment owner;

    public AccountStateObserver(AccountFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object result) {
        int i = this.kind;
        AccountFragment fragment = this.owner;
        switch (i) {
            case 0: {
                // Boolean.TRUE.equals treats a null value as not loading, so the spinner hides
                // rather than throwing on unboxing.
                boolean loading = Boolean.TRUE.equals((Boolean) result);
                fragment.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
                // The fragment cannot be dismissed while a request is in flight; dismissal is
                // allowed again once loading turns false.
                fragment.setDismissible(!loading);
                return;
            }
            case 1: {
                ProfileState state = (ProfileState) result;
                if (state != null) {
                    AccountInfo account = state.account;
                    if (account != null) {
                        if (account == null) {
                            fragment.showDefaultAvatar();
                        } else {
                            String name = account.name;
                            // The name is stored even when blank; only the label falls back to
                            // empty text.
                            fragment.userName = name;
                            if (name != null && !name.trim().isEmpty()) {
                                fragment.nameText.setText(name);
                            } else {
                                fragment.nameText.setText("");
                            }
                            String photoUrl = account.photoUrl;
                            // A null or whitespace-only URL takes the default-avatar path instead
                            // of starting a Glide load.
                            if (photoUrl != null && !photoUrl.trim().isEmpty()) {
                                fragment.avatarPlaceholder.setVisibility(View.GONE);
                                fragment.avatarImage.setVisibility(View.VISIBLE);
                                // The transforms run in order, center-crop then circle-crop, so a
                                // non-square photo is first cut square and then rounded; the same
                                // drawable stands in while loading and on failure.
                                Glide.with(fragment).as(Drawable.class).load(photoUrl)
                                        .transform(new CenterCrop(), new CircleCrop())
                                        .placeholder(R.drawable.player_preview)
                                        .error(R.drawable.player_preview).into(fragment.avatarImage);
                            } else {
                                fragment.showDefaultAvatar();
                            }
                        }
                    } else {
                        // A state with no account counts as a failed load: default avatar plus an
                        // error message.
                        fragment.showDefaultAvatar();
                        fragment.showMessage(R.string.account_load_error);
                    }
                    // Clearing the value lets the null guard above skip it, so the profile is not
                    // applied again.
                    fragment.viewModel.profileState.setValue(null);
                }
                return;
            }
            case 2: {
                ActionResult resetResult = (ActionResult) result;
                if (resetResult != null) {
                    if (resetResult.success) {
                        String title = fragment.getString(R.string.success_alert_title);
                        String message = fragment.getString(R.string.reset_password_success_msg);
                        AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
                        builder.setTitle(title);
                        builder.setMessage(message);
                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.show();
                    } else {
                        AuthErrorType error = resetResult.error;
                        if (error == null) {
                            fragment.showMessage(R.string.error_unknown_msg);
                        } else {
                            // Matching by ordinal ties each message to the position of the
                            // AuthErrorType constant; reordering that enum changes which message
                            // shows. Ordinals not listed fall to the unknown-error message.
                            switch (error.ordinal()) {
                                case 0:
                                    fragment.showMessage(R.string.enter_email_msg);
                                    break;
                                case 6:
                                    fragment.showMessage(R.string.user_not_logged_error_msg);
                                    break;
                                case 7:
                                    fragment.showMessage(R.string.error_permission_denied);
                                    break;
                                case 8:
                                    fragment.showMessage(R.string.error_unavailable);
                                    break;
                                case 11:
                                    fragment.showMessage(R.string.invalid_email_error_msg);
                                    break;
                                case 13:
                                    fragment.showMessage(R.string.error_too_many_requests);
                                    break;
                                default:
                                    fragment.showMessage(R.string.error_unknown_msg);
                                    break;
                            }
                        }
                    }
                    // Cleared on both success and failure so a later observation does not show the
                    // dialog or message again.
                    fragment.viewModel.resetPasswordResult.setValue(null);
                }
                return;
            }
            // Any kind other than 0, 1 or 2 is handled as an account-deletion result.
            default: {
                ActionResult deleteResult = (ActionResult) result;
                if (deleteResult != null) {
                    if (deleteResult.success) {
                        fragment.showMessage(R.string.account_deleted_msg);
                        // The result is cleared before the dialog is dismissed.
                        fragment.viewModel.deleteAccountResult.setValue(null);
                        fragment.dismissDialog(false, false);
                    } else {
                        AuthErrorType error = deleteResult.error;
                        if (error == null) {
                            fragment.showMessage(R.string.delete_account_error_msg);
                        } else {
                            // Ordinal 11 here maps to a reauthorization message, while the reset
                            // branch uses the same ordinal for an invalid-email message.
                            switch (error.ordinal()) {
                                case 1:
                                    fragment.showMessage(R.string.enter_password_msg);
                                    break;
                                case 6:
                                    fragment.showMessage(R.string.user_not_logged_error_msg);
                                    break;
                                case 7:
                                    fragment.showMessage(R.string.error_permission_denied);
                                    break;
                                case 8:
                                    fragment.showMessage(R.string.error_unavailable);
                                    break;
                                case 11:
                                    fragment.showMessage(R.string.error_delete_account_reauthorize_failed);
                                    break;
                                case 13:
                                    fragment.showMessage(R.string.error_too_many_requests);
                                    break;
                                default:
                                    fragment.showMessage(R.string.delete_account_error_msg);
                                    break;
                            }
                        }
                        fragment.viewModel.deleteAccountResult.setValue(null);
                    }
                }
                return;
            }
        }
    }
}
