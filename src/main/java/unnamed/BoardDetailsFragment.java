/*
 * Builds a plain alert dialog describing one board. Its fields come either straight from the
 * arguments or from a synchronous database read by id. The description and any non-empty points
 * and progressions are then joined into the message. A failed or empty read leaves every field
 * null, giving a dialog with no title, an empty message and only the OK button.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Board;

import java.sql.SQLException;

/**
 * Read-only details of the board on screen: its name, description, points and progressions. A
 * saved board is read by BOARD_ID; a shared board passes its fields (SHARED_BOARD with
 * BOARD_NAME, BOARD_DESC, BOARD_POINTS, BOARD_PROGRESSIONS).
 */
public class BoardDetailsFragment extends DialogFragment {
    // The saved board shown (none for a shared one); an edit reports it (DispatchRunnable kind 8).
    public final ValueBox currentBoard = new ValueBox();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String name = null;
        String description = null;
        String points = null;
        String progressions = null;
        if (args.getBoolean("SHARED_BOARD", false)) {
            name = args.getString("BOARD_NAME");
            description = args.getString("BOARD_DESC");
            points = args.getString("BOARD_POINTS");
            progressions = args.getString("BOARD_PROGRESSIONS");
        } else {
            // The read runs on the thread that creates the dialog; a missing BOARD_ID is read as
            // 0.
            try {
                Board board = App.instance.getDatabaseHelper().getBoard(args.getInt("BOARD_ID"));
                // This is stored even when null, so the box shows whether the id matched a board.
                this.currentBoard.value = board;
                if (board != null) {
                    name = board.getName();
                    description = board.getNotes();
                    points = board.getPoints();
                    progressions = board.getProgressions();
                }
            } catch (SQLException e) {
                Log.e("BoardDetails", "board could not be read", e);
            }
        }
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(description)) {
            message.append(description);
        }
        appendSection(message, getString(R.string.points), points);
        appendSection(message, getString(R.string.progressions), progressions);
        return new AlertDialog.Builder(requireContext())
                .setTitle(name)
                .setMessage(message.toString())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /**
     * Adds a labelled block only for non-empty text, with a blank line before it unless it is the
     * first thing in the message. For example, no description and points "A" give just the label,
     * ":\n" and "A".
     */
    private static void appendSection(StringBuilder message, String label, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (message.length() > 0) {
            message.append("\n\n");
        }
        message.append(label).append(":\n").append(text);
    }
}
