/*
 * Builds a one-button alert from the acknowledgments title and text strings; the OK button has no
 * listener, so tapping it only closes the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralsarex.coachboard.R;

/** The open-source libraries the app is built with, and their licences. */
public class AcknowledgmentsFragment extends DialogFragment {

    public static AcknowledgmentsFragment newInstance() {
        AcknowledgmentsFragment fragment = new AcknowledgmentsFragment();
        // The fragment gets an empty arguments bundle; the dialog reads nothing from it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.acknowledgments_title)
                .setMessage(R.string.acknowledgments_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
