/*
 * Builds a scrolling form of five text fields and a logo button. The logo is a content URI string:
 * a tap picks an image through the document picker, and a long press clears it. Only the logo goes
 * through saved instance state. The positive button packs the trimmed field texts, the logo and
 * the session id from the arguments into a Bundle for the parent fragment manager. Nothing here
 * writes the prefs it reads from.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralsarex.coachboard.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * Asks for what goes on the training PDF: title, team, coach, location, date and a logo. Team,
 * coach, location and logo start from the last export (prefs "training_export"). The answer is the
 * fragment result "training_export_options", with the session's id.
 */
public final class TrainingExportDialog extends DialogFragment {
    public EditText nameInput;
    public EditText teamInput;
    public EditText coachInput;
    public EditText locationInput;
    public EditText dateInput;
    public Button logoButton;
    public String logo;

    /**
     * The launcher is registered in a field initializer so that it exists before the fragment
     * starts, which registerForActivityResult requires. A null uri means the picker was cancelled,
     * and the logo is left as it was.
     */
    public final ActivityResultLauncher<String[]> logoPicker = registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> {
        if (uri != null) {
            try {
                // A persistable read grant keeps the stored URI readable after this process ends.
                // Not every provider offers one, which is why a failure is caught and the pick is
                // still used.
                requireContext().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (SecurityException ignored) {
                // The picked document is still readable for this export.
            }
            // The logo is kept as a string so it fits into the Bundle and the result as is.
            this.logo = uri.toString();
            updateLogoButton();
        }
    });

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws if the fragment was shown without arguments. The arguments must carry "name" and
        // "sessionId".
        Bundle args = requireArguments();
        SharedPreferences prefs = requireContext().getSharedPreferences("training_export", 0);
        LinearLayout layout = ViewUtils.createVerticalLayout(requireContext());
        int padding = ViewUtils.dpToPx(requireContext(), 20);
        // Top padding is half the side padding and bottom padding is zero: with 20 dp, that is 20
        // at the sides and 10 at the top.
        layout.setPadding(padding, padding / 2, padding, 0);
        this.nameInput = addField(layout, R.string.training_name, args.getString("name"));
        this.teamInput = addField(layout, R.string.training_export_team, prefs.getString("team", ""));
        this.coachInput = addField(layout, R.string.training_export_coach, prefs.getString("coach", ""));
        this.locationInput = addField(layout, R.string.training_export_location, prefs.getString("location", ""));
        // The date is today's date in the locale's medium format, not a saved value, and it stays
        // free text the user can edit.
        this.dateInput = addField(layout, R.string.training_export_date, DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date()));
        // After recreation the saved value wins over prefs, so a pick or a clear survives. A
        // cleared logo is saved as null and stays null rather than falling back to the prefs
        // value.
        this.logo = savedInstanceState != null ? savedInstanceState.getString("logo") : prefs.getString("logo", null);
        this.logoButton = new Button(requireContext());
        this.logoButton.setOnClickListener(v -> this.logoPicker.launch(new String[]{"image/*"}));
        // Returning true consumes the long press, so no click and no picker follows it.
        this.logoButton.setOnLongClickListener(v -> {
            this.logo = null;
            updateLogoButton();
            return true;
        });
        // This must run after logoButton is assigned, because it writes that button's text.
        updateLogoButton();
        layout.addView(this.logoButton);
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(layout);
        // Cancel has no listener, so cancelling sends no result. The session id is read from the
        // arguments when the positive button is pressed.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.training_export)
                .setView(scroll)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.training_export_create, (dialog, which) -> sendResult(args.getLong("sessionId")))
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("logo", this.logo);
    }

    public final EditText addField(LinearLayout layout, int hintRes, String value) {
        EditText input = new EditText(requireContext());
        input.setHint(hintRes);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        input.setText(value);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layout.addView(input, new LinearLayout.LayoutParams(-1, -2));
        return input;
    }

    public final void updateLogoButton() {
        String label = getString(R.string.training_export_logo);
        if (this.logo != null) {
            // Only the last path segment is shown: a URI ending in /photos/logo.png gives the
            // label followed by ": logo.png", and a null segment leaves just ": ".
            String name = Uri.parse(this.logo).getLastPathSegment();
            label = label + ": " + (name == null ? "" : name);
        }
        this.logoButton.setText(label);
    }

    public final void sendResult(long sessionId) {
        Bundle result = new Bundle();
        result.putLong("sessionId", sessionId);
        // The name is sent as typed, while the other four texts are trimmed.
        result.putString("name", this.nameInput.getText().toString());
        result.putString("team", this.teamInput.getText().toString().trim());
        result.putString("coach", this.coachInput.getText().toString().trim());
        result.putString("location", this.locationInput.getText().toString().trim());
        result.putString("date", this.dateInput.getText().toString().trim());
        // A null logo here means the export has no logo.
        result.putString("logo", this.logo);
        getParentFragmentManager().setFragmentResult("training_export_options", result);
    }
}
