package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralsarex.coachboard.R;

public final class AccountStateObserver implements ResultCallback3 {
    private final int kind;
    private final AccountFragment owner;

    public AccountStateObserver(AccountFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onResult(Object result) {
        int i = this.kind;
        AccountFragment fragment = this.owner;
        switch (i) {
            case 0: {
                boolean loading = Boolean.TRUE.equals((Boolean) result);
                fragment.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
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
                            fragment.userName = name;
                            if (name != null && !name.trim().isEmpty()) {
                                fragment.nameText.setText(name);
                            } else {
                                fragment.nameText.setText("");
                            }
                            String photoUrl = account.photoUrl;
                            if (photoUrl != null && !photoUrl.trim().isEmpty()) {
                                fragment.avatarPlaceholder.setVisibility(View.GONE);
                                fragment.avatarImage.setVisibility(View.VISIBLE);
                                ImageOptions options = com.bumptech.glide.a.b(fragment.getHostContext()).c(fragment)
                                        .k(Drawable.class).B(photoUrl);
                                ImageOptions centered = (ImageRequest) options.applyTransform(ScaleStrategy.OUTSIDE,
                                        new CenterCropTransformation());
                                ((ImageRequest) ((ImageRequest) ((ImageRequest) centered.applyTransform(ScaleStrategy.INSIDE,
                                        new CircleCropTransformation())).setPlaceholder(R.drawable.player_preview))
                                        .setError(R.drawable.player_preview)).loadInto(fragment.avatarImage);
                            } else {
                                fragment.showDefaultAvatar();
                            }
                        }
                    } else {
                        fragment.showDefaultAvatar();
                        fragment.showMessage(R.string.account_load_error);
                    }
                    fragment.viewModel.profileState.setValue(null);
                }
                return;
            }
            case 2: {
                ActionResult resetResult = (ActionResult) result;
                if (resetResult != null) {
                    if (resetResult.success) {
                        String title = fragment.getStringResource(R.string.success_alert_title);
                        String message = fragment.getStringResource(R.string.reset_password_success_msg);
                        DialogBuilder builder = new DialogBuilder(fragment.requireHostContext());
                        DialogParams params = builder.params;
                        params.title = title;
                        params.message = message;
                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.show();
                    } else {
                        AccountError error = resetResult.error;
                        if (error == null) {
                            fragment.showMessage(R.string.error_unknown_msg);
                        } else {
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
                    fragment.viewModel.resetPasswordResult.setValue(null);
                }
                return;
            }
            default: {
                ActionResult deleteResult = (ActionResult) result;
                if (deleteResult != null) {
                    if (deleteResult.success) {
                        fragment.showMessage(R.string.account_deleted_msg);
                        fragment.viewModel.deleteAccountResult.setValue(null);
                        fragment.dismissDialog(false, false);
                    } else {
                        AccountError error = deleteResult.error;
                        if (error == null) {
                            fragment.showMessage(R.string.delete_account_error_msg);
                        } else {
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
