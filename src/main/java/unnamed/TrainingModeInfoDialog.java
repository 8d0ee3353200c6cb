/*
 * Shows a title, a message and an OK button. All of the bookkeeping happens on dismissal, so
 * closing it by OK, back or an outside tap is handled alike.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralsarex.coachboard.R;

/**
 * Tells once how the training mode works; on closing it is kept as shown (training_mode_info_shown)
 * and the result "training_mode_info_dismissed" is sent.
 */
public final class TrainingModeInfoDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.training_mode_info_title)
                .setMessage(R.string.training_mode_info_msg)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // If the dismissal comes after the state is saved, nothing is recorded, and the dialog can
        // therefore be shown again later.
        if (!isStateSaved()) {
            // apply writes the flag in the background; the result is sent without waiting for it.
            requireContext().getSharedPreferences("user_session_prefs", 0).edit().putBoolean("training_mode_info_shown", true).apply();
            getParentFragmentManager().setFragmentResult("training_mode_info_dismissed", new Bundle());
        }
    }
}
