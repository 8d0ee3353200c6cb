package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The show/hide button of a password field (ViewClickHandler kind 15 switches the field between
 * hidden and plain text); the button shows itself selected while the password is visible.
 */
public final class PasswordToggle {
    public final TextView passwordField;
    public final ImageView toggleButton;

    public PasswordToggle(TextView passwordField, ImageView toggleButton) {
        this.passwordField = passwordField;
        this.toggleButton = toggleButton;
        toggleButton.setOnClickListener(new ViewClickHandler(this, 15));
        updateState();
    }

    public final void updateState() {
        toggleButton.setSelected(!(passwordField.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
