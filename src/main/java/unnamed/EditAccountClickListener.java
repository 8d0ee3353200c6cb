/*
 * Handles the account editor's buttons, with kind choosing the action. Saving checks the trimmed
 * nickname in order: it must not be empty, it must match the nickname pattern, and on initial
 * setup the terms box must be checked. Only then is the profile sent to the view model with the
 * avatar state. Picking and removing update the avatar fields that the save later reads.
 */
package unnamed;

import android.view.View;

/**
 * The account editor's buttons: kind 0 checks and saves (on first set-up the terms must be
 * accepted), 1 cancels, 2 picks a new avatar, 3 removes the avatar.
 */
public final class EditAccountClickListener implements View.OnClickListener {
    public final EditAccountDialogFragment fragment;
    public final int kind;

    public EditAccountClickListener(EditAccountDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        EditAccountDialogFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                String nickname = fragment.nameInput.getText().toString().trim();
                // The first check that fails shows its message and stops, so only one error is
                // shown at a time.
                if (nickname.isEmpty()) {
                    fragment.showError(AuthErrorType.MISSING_NICKNAME);
                } else if (!nickname.matches("[\\p{L}\\p{N}_]{3,20}")) {
                    fragment.showError(AuthErrorType.INVALID_NICKNAME);
                } else if (fragment.initialSetup && !fragment.termsCheckBox.isChecked()) {
                    fragment.showToast(com.ralsarex.coachboard.R.string.registration_accept_terms_msg);
                } else {
                    fragment.viewModel.updateProfile(nickname, fragment.avatarBitmap, fragment.avatarChanged, fragment.avatarRemoved, fragment.loadedNickname);
                }
                return;
            }
            case 1:
                fragment.dismissInternal(false, false);
                return;
            case 2:
                // Asks for content of any image MIME type.
                fragment.resultLauncher.launch("image/*");
                return;
            default:
                // This is kind 3 and any other kind. It drops a picked bitmap, marks the avatar as
                // removed and forgets the remote URL, so the placeholder shows until the save.
                fragment.recycleAvatarBitmap();
                fragment.avatarChanged = false;
                fragment.avatarRemoved = true;
                fragment.avatarUrl = null;
                fragment.showAvatarPlaceholder();
        }
    }
}
