package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * A confirm / cancel dialog. Its texts come from the arguments KEY_TITLE, KEY_MESSAGE,
 * KEY_CONFIRM_TEXT and KEY_CANCEL_TEXT; a button whose text is null is left out. The listener is
 * told which button was pressed.
 */
public class ConfirmDialogFragment extends AppCompatDialogFragment {
    public DialogInterface.OnClickListener confirmListener;

    public final void setArgs(Bundle args) {
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("KEY_TITLE"))
                .setMessage(args.getString("KEY_MESSAGE"));
        String confirmText = args.getString("KEY_CONFIRM_TEXT");
        if (confirmText != null) {
            builder.setPositiveButton(confirmText, this::onButton);
        }
        String cancelText = args.getString("KEY_CANCEL_TEXT");
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, this::onButton);
        }
        return builder.create();
    }

    private void onButton(DialogInterface dialog, int which) {
        if (confirmListener != null) {
            confirmListener.onClick(dialog, which);
        }
    }
}
