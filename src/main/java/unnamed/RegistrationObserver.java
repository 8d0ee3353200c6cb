/*
 * Reacts to values from the registration view model on the registration screen, with one observer
 * per kind. A loading flag locks the form. The registration result either closes the screen or
 * maps its error to a field error or a toast. A picked image Uri is decoded into the avatar. Every
 * value is ignored while the fragment has no view, since each branch touches its widgets.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import com.ralsarex.coachboard.R;

/**
 * The registration screen's answers: kind 0 loading, 1 the registration's outcome (success closes
 * the screen; an error is shown on its field or as a message), 2 a picked avatar picture.
 */
public final class RegistrationObserver implements Observer {
    public final RegistrationFragment fragment;
    public final int kind;

    public RegistrationObserver(RegistrationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        RegistrationFragment fragment = this.fragment;
        if (fragment.getView() == null) {
            return;
        }
        switch (this.kind) {
            case 0: {
                boolean loading = Boolean.TRUE.equals(value);
                fragment.loadingOverlay.setVisibility(loading ? View.VISIBLE : View.GONE);
                fragment.createAccountButton.setEnabled(!loading);
                // While loading, both the create button and dismissing the dialog are disabled. A
                // null or false value counts as not loading.
                fragment.setCancelable(!loading);
                return;
            }
            case 1: {
                ActionResult result = (ActionResult) value;
                if (result == null) {
                    return;
                }
                // Clears the view model's user value once this result has been taken in.
                fragment.registrationViewModel.user.setValue(null);
                if (result.success) {
                    fragment.dismissInternal(false, false);
                    return;
                }
                AuthErrorType error = result.error;
                if (error == AuthErrorType.NICKNAME_TAKEN) {
                    fragment.etName.setError(fragment.getString(R.string.registration_nickname_taken_msg));
                } else if (error == AuthErrorType.EMAIL_ALREADY_IN_USE || error == AuthErrorType.INVALID_CREDENTIALS) {
                    fragment.etEmail.setError(fragment.getString(R.string.invalid_email_error_msg));
                } else if (error == AuthErrorType.TOO_MANY_REQUESTS) {
                    fragment.showToast(R.string.error_too_many_requests);
                } else if (error == AuthErrorType.NETWORK_ERROR) {
                    fragment.showToast(R.string.error_unavailable);
                } else {
                    fragment.showToast(R.string.error_unknown_msg);
                }
                return;
            }
            default: {
                Uri uri = (Uri) value;
                if (uri == null) {
                    return;
                }
                try {
                    // Decodes into a software bitmap rather than a hardware one, so its pixels can
                    // be read and drawn freely afterwards.
                    Bitmap bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(fragment.requireContext().getContentResolver(), uri),
                            (decoder, info, source) -> decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE));
                    fragment.avatarBitmap = bitmap;
                    fragment.avatarImage.setImageBitmap(bitmap);
                    if (fragment.deleteAvatarImage != null) {
                        fragment.deleteAvatarImage.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any decoding failure leaves the earlier avatar and its delete button as they
                    // were.
                    fragment.showToast(R.string.error_avatar_processing);
                }
            }
        }
    }
}
