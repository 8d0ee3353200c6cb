/*
 * Dialog that edits a SnapshotPlayer. It fills a position spinner from the database for the team's
 * board type, then copies the player's name, number, note, libero flag and position into the form.
 * snapshotPlayer must be assigned before the view is created, because onViewCreated reads it
 * there; without it the dialog dismisses itself. The cancel and confirm buttons both use
 * EditPlayerClickListener, told apart by the codes 0 and 1, and onResume sizes the window to a
 * fixed dimension on tablets and to full width elsewhere.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Position;
import com.ralsarex.coachboard.data.models.SnapshotPlayer;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

public class EditSnapshotPlayerFragment extends BaseDialogFragment implements PositionDialogListener {
    public Button addButton;
    public Button cancelButton;
    public SwitchCompat liberoSwitch;
    public EditText nameEditText;
    public EditText noteEditText;
    public EditText numberEditText;
    public PositionRepository positionRepository;
    /**
     * Spinner labels, cleared and rebuilt in each onViewCreated. Their indexes match spinner
     * positions, which selectPosition relies on.
     */
    public final ArrayList positionNames = new ArrayList();
    public Spinner positionSpinner;
    public SnapshotPlayer snapshotPlayer;
    public TeamContext teamContext = new TeamContext();
    public Toolbar toolbar;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_edit_snapshot_player, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // -1 is MATCH_PARENT and -2 below is WRAP_CONTENT, so phones get a full-width
                // dialog only as tall as its content.
                if (getResources().getBoolean(R.bool.isTablet)) {
                    attributes.width = getResources().getDimensionPixelSize(R.dimen.base_dialog_width);
                } else {
                    attributes.width = -1;
                }
                attributes.height = -2;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        this.nameEditText = (EditText) view.findViewById(R.id.etNewPlayerName);
        this.numberEditText = (EditText) view.findViewById(R.id.etPlayerNumber);
        this.noteEditText = (EditText) view.findViewById(R.id.etNewPlayerNote);
        this.positionSpinner = (Spinner) view.findViewById(R.id.spinnerSelectPosition);
        this.liberoSwitch = (SwitchCompat) view.findViewById(R.id.liberoSwitch);
        this.cancelButton = (Button) view.findViewById(R.id.btnCancelAddNewPlayer);
        this.addButton = (Button) view.findViewById(R.id.btnAddNewPlayer);
        this.toolbar.setTitle(R.string.title_toolbar_edit_player);
        this.cancelButton.setOnClickListener(new EditPlayerClickListener(this, 0));
        this.addButton.setOnClickListener(new EditPlayerClickListener(this, 1));
        boolean z = false;
        ArrayList arrayList = new ArrayList();
        // A database failure is only logged, and the spinner then holds at most the player's own
        // position.
        try {
            arrayList = new ArrayList(App.instance.databaseHelper.getPositionsForSport(this.teamContext.getBoardType()));
        } catch (SQLException e) {
            Log.d("EditSnapshotPlayerFragment", "Error fetching positions " + e.getMessage());
        }
        this.positionNames.clear();
        SnapshotPlayer snapshotPlayer = this.snapshotPlayer;
        String positionName = snapshotPlayer != null ? snapshotPlayer.getPositionName() : null;
        // z records whether the player's position matches one of the fetched names, using exact,
        // case-sensitive comparison. For example, with fetched names Setter and Libero and a
        // stored position of Opposite, z stays false. The list then becomes Opposite, Setter,
        // Libero, with Opposite selected at index 0.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Position position = (Position) it.next();
            this.positionNames.add(position.getName());
            if (positionName != null && positionName.equals(position.getName())) {
                z = true;
            }
        }
        // keep the player's current position selectable even if it is no longer in the list
        if (!z && positionName != null && !positionName.trim().isEmpty()) {
            this.positionNames.add(0, positionName);
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, this.positionNames);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.positionSpinner.setAdapter(arrayAdapter);
        selectPosition(positionName);
        SnapshotPlayer snapshotPlayer2 = this.snapshotPlayer;
        // Without a player the fields stay empty, and the dialog is dismissed before returning.
        if (snapshotPlayer2 == null) {
            dismissInternal(false, false);
            return;
        }
        this.nameEditText.setText(snapshotPlayer2.getName());
        this.numberEditText.setText(String.valueOf(this.snapshotPlayer.getNumber()));
        this.noteEditText.setText(this.snapshotPlayer.getNote());
        // libero is stored as an int, and only the value 1 turns the switch on.
        this.liberoSwitch.setChecked(this.snapshotPlayer.getLibero() == 1);
        selectPosition(this.snapshotPlayer.getPositionName());
    }

    /**
     * Selects the first label equal to str. A null str or no match leaves the spinner's selection
     * as it was; with labels Setter and Libero, the string Libero selects index 1.
     */
    public final void selectPosition(String str) {
        if (str != null) {
            int i = 0;
            while (true) {
                ArrayList arrayList = this.positionNames;
                if (i >= arrayList.size()) {
                    return;
                }
                if (str.equals(arrayList.get(i))) {
                    this.positionSpinner.setSelection(i);
                    return;
                }
                i++;
            }
        }
    }
}
