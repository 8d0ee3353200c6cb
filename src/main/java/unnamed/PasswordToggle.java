package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * The show/hide button of a password field (ViewClickHandler kind 15 switches the field between
 * hidden and plain text); the button shows itself selected while the password is visible.
 */
public final class PasswordToggle {
    public final EditText passwordField;
    public final ImageView toggleButton;

    public PasswordToggle(EditText passwordField, ImageView toggleButton) {
        this.passwordField = passwordField;
        this.toggleButton = toggleButton;
        toggleButton.setOnClickListener(new ViewClickHandler(this, 15));
        updateState();
    }

    public final void updateState() {
        toggleButton.setSelected(!(passwordField.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
