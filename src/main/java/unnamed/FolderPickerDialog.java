package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Folder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The folder picker of a shared play in the messenger (tag folderPickerFragment): lists the saved
 * folders; the picked folder's id goes to the host fragment as the "folderPickerFragment" result
 * (key "folder_id").
 */
public final class FolderPickerDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<Folder> folders = new ArrayList<>();
        try {
            folders.addAll(App.instance.getDatabaseHelper().getFolderDao().queryForAll());
        } catch (SQLException e) {
            // No folders can be offered; the list stays empty.
        }
        String[] names = new String[folders.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = folders.get(i).getName();
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(names, (dialog, which) -> {
                    Bundle result = new Bundle();
                    result.putInt("folder_id", folders.get(which).getId());
                    getParentFragmentManager().setFragmentResult("folderPickerFragment", result);
                    dismissDialog();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismissDialog())
                .create();
    }

    public final void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
