package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.ralsarex.coachboard.R;

/**
 * The team manager promotion shown once to long-time users when remote config allows it: it
 * points to the team manager app in the store.
 */
public final class ManagerAdDialog extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.manager_ad_title)
                .setMessage(R.string.manager_ad_message)
                .setPositiveButton(R.string.manager_ad_open, (dialog, which) -> openStore())
                .setNegativeButton(R.string.manager_ad_not_now, null)
                .create();
    }

    private void openStore() {
        Uri uri = Uri.parse("market://search?q=" + Uri.encode(getString(R.string.manager_ad_app_name)));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // No store app on this device: the promotion has nowhere to go.
        }
    }
}
