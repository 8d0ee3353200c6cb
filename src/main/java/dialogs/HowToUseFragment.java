/*
 * Shows the how-to-use title and text in a single-button alert; the OK button has no listener, so
 * it only dismisses the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralsarex.coachboard.R;

/** How to use the app: the questions coaches ask most, with their answers. */
public class HowToUseFragment extends DialogFragment {

    public static HowToUseFragment newInstance() {
        HowToUseFragment fragment = new HowToUseFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws when the fragment is not attached, so the dialog can only be built
        // once the fragment is added to an activity.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.how_to_use_title)
                .setMessage(R.string.how_to_use_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
