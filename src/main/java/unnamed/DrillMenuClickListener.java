/*
 * Handles one entry of a drill's popup menu in the session editor. A kind other than 0 removes the
 * drill from the training model and refreshes the list. Kind 0 opens a dialog with the current
 * note in a padded text field and writes the new text back on OK. The dialog is kept in
 * view.activeDialog.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ralsarex.coachboard.R;

/** A drill's menu in the editor: kind 0 edits the drill's note for this session, any other kind removes the drill. */
public final class DrillMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final TrainingDetailView view;
    public final Drill drill;
    public final int kind;

    public DrillMenuClickListener(TrainingDetailView view, Drill drill, int kind) {
        this.view = view;
        this.drill = drill;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        TrainingDetailView view = this.view;
        if (this.kind != 0) {
            // Drill does not override equals, so this removes this exact drill object and leaves
            // other drills with the same play alone.
            view.trainingModel.drills.remove(this.drill);
            view.notifyDrillsChanged();
            return true;
        }
        EditText input = new EditText(view.getContext());
        input.setText(this.drill.note);
        input.setMinLines(3);
        // The frame gets 20 dp of padding on the sides, half of that (10 dp) on top and none at
        // the bottom.
        int padding = ViewUtils.dpToPx(view.getContext(), 20);
        android.widget.FrameLayout frame = new android.widget.FrameLayout(view.getContext());
        frame.setPadding(padding, padding / 2, padding, 0);
        frame.addView(input);
        view.activeDialog = new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.training_drill_note)
                .setView(frame)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The text is trimmed, so a note of only spaces becomes empty. Cancel leaves
                    // the note unchanged.
                    this.drill.note = input.getText().toString().trim();
                    view.notifyDrillsChanged();
                })
                .show();
        return true;
    }
}
