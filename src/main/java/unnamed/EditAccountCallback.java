/*
 * Feeds the account editor's observed values into its form, with kind choosing the value's type
 * and what it does. A picked image Uri is decoded into the avatar. The loading flag locks the
 * form. A loaded profile fills the nickname and remote avatar. A save result either closes the
 * dialog or shows its error. Profile and save values are set back to null once handled, so each
 * one acts only once.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * The account editor's answers: kind 0 a picked avatar, 1 loading, 2 the loaded profile (fills
 * the form), 3 the save's outcome (success closes the editor), 4 nothing more here.
 */
public final class EditAccountCallback implements Observer {
    public final EditAccountDialogFragment fragment;
    public final int kind;

    public EditAccountCallback(EditAccountDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        EditAccountDialogFragment fragment = this.fragment;
        // A value can arrive after the fragment's view has gone. Without a view the form can't be
        // updated, so the value is dropped.
        if (fragment.getView() == null) {
            return;
        }
        switch (this.kind) {
            case 0: {
                Uri uri = (Uri) value;
                if (uri == null) {
                    return;
                }
                try {
                    // The software allocator gives a bitmap whose pixels the app can read, which a
                    // hardware bitmap would not allow.
                    Bitmap bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(fragment.requireContext().getContentResolver(), uri),
                            (decoder, info, source) -> decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE));
                    // The previously picked bitmap is released before it is replaced.
                    // avatarChanged and avatarRemoved are the flags the save passes to
                    // updateProfile.
                    fragment.recycleAvatarBitmap();
                    fragment.avatarBitmap = bitmap;
                    fragment.avatarChanged = true;
                    fragment.avatarRemoved = false;
                    fragment.avatarPlaceholder.setVisibility(View.GONE);
                    fragment.avatarImage.setVisibility(View.VISIBLE);
                    fragment.avatarImage.setImageBitmap(bitmap);
                    fragment.deleteAvatarButton.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // A Uri that cannot be decoded leaves the current avatar as it is.
                    fragment.showError(AuthErrorType.AVATAR_PROCESSING);
                }
                return;
            }
            case 1: {
                // A null value counts as not loading.
                boolean loading = Boolean.TRUE.equals(value);
                fragment.loadingOverlay.setVisibility(loading ? View.VISIBLE : View.GONE);
                fragment.saveButton.setEnabled(!loading);
                // While loading, saving is disabled and the dialog can't be cancelled.
                fragment.setCancelable(!loading);
                return;
            }
            case 2: {
                ProfileState state = (ProfileState) value;
                if (state == null) {
                    return;
                }
                // Clearing after reading makes the profile a one-shot value. The null that follows
                // stops at the check above.
                fragment.viewModel.profileState.setValue(null);
                AccountInfo account = state.account;
                if (account == null) {
                    fragment.showError(AuthErrorType.UNAVAILABLE);
                    return;
                }
                fragment.loadedNickname = account.name;
                // The name fills the field only when it is empty, so text the user already entered
                // is kept.
                if (account.name != null && fragment.nameInput.getText().length() == 0) {
                    fragment.nameInput.setText(account.name);
                }
                fragment.avatarUrl = account.photoUrl;
                // With no remote URL the placeholder is shown. If the user has already picked a
                // new avatar, that picture stays and the remote one is not loaded.
                if (fragment.avatarUrl == null || fragment.avatarUrl.isEmpty() || fragment.avatarChanged) {
                    if (!fragment.avatarChanged) {
                        fragment.showAvatarPlaceholder();
                    }
                    return;
                }
                fragment.avatarPlaceholder.setVisibility(View.GONE);
                fragment.avatarImage.setVisibility(View.VISIBLE);
                fragment.deleteAvatarButton.setVisibility(View.VISIBLE);
                Glide.with(fragment).load(fragment.avatarUrl).transform(new CircleCrop()).into(fragment.avatarImage);
                return;
            }
            case 3: {
                ActionResult result = (ActionResult) value;
                if (result == null) {
                    return;
                }
                fragment.viewModel.userProfile.setValue(null);
                if (result.success) {
                    // On success the dialog closes. On failure it stays open and shows the
                    // result's error.
                    fragment.dismissInternal(false, false);
                } else {
                    fragment.showError(result.error);
                }
                return;
            }
            // Kind 4 and any other kind do nothing.
            default:
        }
    }
}
