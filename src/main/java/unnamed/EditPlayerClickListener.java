package unnamed;

import android.view.View;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;
import com.ralsarex.coachboard.ui.MainActivity;

/**
 * Buttons of the snapshot player form: action 0 cancels, 1 checks the name and number and writes
 * the fields back into the snapshot player, redraws its view and closes the form.
 */
public final class EditPlayerClickListener implements View.OnClickListener {
    public final EditSnapshotPlayerFragment fragment;
    public final int action;

    public EditPlayerClickListener(EditSnapshotPlayerFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        EditSnapshotPlayerFragment f = fragment;
        if (action == 0) {
            f.dismissInternal(false, false);
            return;
        }
        String name = f.nameEditText.getText().toString().trim();
        if (name.isEmpty()) {
            f.nameEditText.setError(f.getString(R.string.pick_player_name));
            return;
        }
        int number;
        try {
            number = Integer.parseInt(f.numberEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            f.numberEditText.setError(f.getString(R.string.pick_player_number));
            return;
        }
        SnapshotPlayer player = f.snapshotPlayer;
        if (player != null) {
            player.setName(name);
            player.setNumber(number);
            player.setNote(f.noteEditText.getText().toString());
            player.setLibero(f.liberoSwitch.isChecked());
            Object position = f.positionSpinner.getSelectedItem();
            player.setPositionName(position != null ? position.toString() : null);
            // The player's view on the board is the one selected by the double tap.
            MainActivity activity = (MainActivity) f.requireActivity();
            View view = activity.objectsContainer.findViewById(activity.pendingLayoutMode);
            if (view instanceof PlayerView2) {
                ((PlayerView2) view).refresh();
            }
        }
        f.dismissInternal(false, false);
    }
}
