/*
 * Handles the registration screen's button clicks, with one listener per button chosen by kind. A
 * click picks an avatar through the fragment's image picker, clears the avatar back to the preview
 * drawable, checks the form and hands it to the view model, or closes the screen. It only reads
 * and writes the fragment's fields, and the registration's outcome is not handled here.
 */
package unnamed;

import android.util.Patterns;
import android.view.View;

import com.ralsarex.coachboard.R;

/**
 * The registration screen's buttons: kind 0 picks an avatar, 1 removes it, 2 checks the form and
 * registers, 3 cancels.
 */
public final class RegistrationClickListener implements View.OnClickListener {
    public final RegistrationFragment fragment;
    public final int kind;

    public RegistrationClickListener(RegistrationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RegistrationFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.imagePickerLauncher.launch("image/*");
                return;
            case 1:
                // With the bitmap cleared, a later register call gets null as the avatar.
                fragment.avatarBitmap = null;
                fragment.avatarImage.setImageResource(R.drawable.player_preview);
                fragment.deleteAvatarImage.setVisibility(View.GONE);
                return;
            case 2: {
                String nickname = fragment.etName.getText().toString().trim();
                String email = fragment.etEmail.getText().toString().trim();
                String password = fragment.etPassword.getText().toString();
                String repeat = fragment.etRepeatPassword.getText().toString();
                // Checks stop at the first failure, so each click shows one error: an empty
                // nickname is reported even when the e-mail is also invalid. The nickname and
                // e-mail are trimmed, but the passwords are compared exactly as typed.
                if (nickname.isEmpty()) {
                    fragment.etName.setError(fragment.getString(R.string.registration_no_nickname_msg));
                } else if (!nickname.matches("[\\p{L}\\p{N}_]{3,20}")) {
                    fragment.etName.setError(fragment.getString(R.string.registration_invalid_nickname_msg));
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    fragment.etEmail.setError(fragment.getString(R.string.invalid_email_error_msg));
                } else if (password.isEmpty()) {
                    fragment.etPassword.setError(fragment.getString(R.string.enter_password_msg));
                } else if (!password.equals(repeat)) {
                    fragment.etRepeatPassword.setError(fragment.getString(R.string.registration_passwords_differ_msg));
                } else if (!fragment.cbTerms.isChecked()) {
                    fragment.showToast(R.string.registration_accept_terms_msg);
                } else {
                    fragment.registrationViewModel.register(email, password, nickname, fragment.avatarBitmap);
                }
                return;
            }
            default:
                fragment.dismissInternal(false, false);
        }
    }
}
