package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;

/**
 * The folder dialog of the newer playbook: adds a folder, or renames the one named by the
 * "folder_name_to_edit" / "folder_id_to_edit" arguments. The accept button runs ViewClickHandler
 * kind 0; renames go through the board database (DbContext), adds through the repository.
 */
public final class EditFolderDialog extends DialogFragment {
    public EditText nameInput;
    public DbContext database;
    public DataRepository repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One database and one executor that both the rename and the add tasks run on in turn.
        DatabaseHelper databaseHelper = App.instance.getDatabaseHelper();
        RepositoryExecutor executor = new RepositoryExecutor();
        database = new DbContext(databaseHelper, executor);
        repository = new DataRepository();
        repository.database = databaseHelper;
        repository.executor = executor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_add_folder, container, false);
        nameInput = view.findViewById(R.id.etFolderName);
        Bundle arguments = getArguments();
        boolean editing = arguments != null && arguments.containsKey("folder_name_to_edit");
        ((Toolbar) view.findViewById(R.id.toolbar2)).setTitle(editing ? R.string.edit_folder_name : R.string.add_new_folder);
        if (editing && savedInstanceState == null) {
            nameInput.setText(arguments.getString("folder_name_to_edit", ""));
        }
        view.findViewById(R.id.fabAcceptNewFolder).setOnClickListener(new ViewClickHandler(this, 0));
        return view;
    }

    /** Closes the dialog; allowStateLoss closes it even after the host saved its state. */
    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
