/*
 * Builds a dialog of three stacked buttons, each wired to an AuthDialogClickListener with this
 * fragment and a mode number.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralsarex.coachboard.R;

/** Sign-in with e-mail: to an existing account, or a new one (AuthDialogClickListener 0, 1; 2 cancels). */
public final class AuthPromptDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = ViewUtils.createVerticalLayout(requireContext());
        int padding = ViewUtils.dpToPx(requireContext(), 16);
        layout.setPadding(padding, padding, padding, 0);
        layout.addView(button(R.string.sign_in, 0));
        layout.addView(button(R.string.create_account, 1));
        layout.addView(button(android.R.string.cancel, 2));
        // AlertDialog dismisses itself only for its own buttons, so these custom buttons do not
        // close it by themselves.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.auth_continue_email)
                .setView(layout)
                .create();
    }

    /**
     * Every button shares the same fragment as owner and differs only in its mode, so a new choice
     * needs only a new mode number here.
     */
    private View button(int textRes, int mode) {
        Button button = new Button(requireContext());
        button.setText(textRes);
        button.setOnClickListener(new AuthDialogClickListener(this, mode));
        return button;
    }
}
