package com.ralsarex.coachboard.ui.folders;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import errors.AppError;
import events.FoldersChangedEvent;
import interactors.AddFolderInteractor;
import interactors.EditFolderInteractor;
import settings.SettingsChangeListener;

/**
 * Dialog that either adds a folder or renames one. Edit mode comes only from the
 * "folder_name_to_edit" key in the bundle from q0(); there is no separate flag.
 */
public class AddFolderDialogFragment extends DialogFragment implements SettingsChangeListener {

    @BindView
    EditText etFolderName;

    @BindView
    FloatingActionButton fabAcceptNewFolder;

    AddFolderInteractor addFolderPresenter;

    EditFolderInteractor editFolderPresenter;

    @BindView
    Toolbar toolbar2;

    Unbinder unbinder;

    /**
     * Only the name key is checked. newEditInstance writes the id key together with it, so in edit
     * mode the id key is present too.
     */
    private boolean isEditing() {
        Bundle bundle = q0();
        return bundle != null && bundle.containsKey("folder_name_to_edit");
    }

    private String getTitle() {
        return isEditing() ? getString(R.string.edit_folder_name) : getString(R.string.add_new_folder);
    }

    public static AddFolderDialogFragment newAddInstance() {
        Bundle args = new Bundle();

        AddFolderDialogFragment fragment = new AddFolderDialogFragment();
        fragment.n2(args);
        return fragment;
    }

    /**
     * A null folderName leaves the bundle empty, so the fragment acts as the add dialog and
     * folderId is dropped.
     */
    public static AddFolderDialogFragment newEditInstance(String folderName, int folderId) {
        Bundle args = new Bundle();

        if (folderName != null) {
            args.putString("folder_name_to_edit", folderName);
            args.putInt("folder_id_to_edit", folderId);
        }

        AddFolderDialogFragment fragment = new AddFolderDialogFragment();
        fragment.n2(args);
        return fragment;
    }

    @Override
    public void C1() {
        super.C1();
        updateDialogSize();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View v = this.l0().getLayoutInflater().inflate(R.layout.layout_fragment_add_folder, null);
        ButterKnife.bind(this, v);
        Dialog dialog = new Dialog(this.l0());
        // Feature 1 is Window.FEATURE_NO_TITLE, so toolbar2 shows the title instead. It must be
        // requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(v);
        return dialog;
    }

    /**
     * Called from C1, so the width rule is applied again whenever that runs.
     */
    public void updateDialogSize() {
        Dialog dialog = this.D2();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = this.getResources().getDimensionPixelSize(R.dimen.base_dialog_width);
        // Phones use the full screen width; height wraps the content.
        if (!this.getResources().getBoolean(R.bool.isTablet)) {
            params.width = -1;
        }

        params.height = -2;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void b1(Bundle savedInstanceState) {
        super.b1(savedInstanceState);

        toolbar2.setTitle(getTitle());

        if (isEditing()) {
            Bundle arguments = q0();
            String name = arguments.getString("folder_name_to_edit", "");
            etFolderName.setText(name);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This binds the fields to a second copy of the layout. Whichever bind runs last decides
        // which views the fields use, and only this Unbinder is kept for o1.
        View v = this.l0().getLayoutInflater().inflate(R.layout.layout_fragment_add_folder, null);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void o1() {
        super.o1();
        unbinder.unbind();
    }

    @OnClick
    public void onAddNewFolderClicked() {
        final String folderName = etFolderName.getText().toString();

        // Only an empty string is rejected. Names made only of spaces go on to the interactor.
        if (folderName.isEmpty()) {
            etFolderName.setError(getString(R.string.error_no_folder_name_entered));
            return;
        }

        if (isEditing()) {
            Bundle arguments = q0();
            final int folderId = arguments.getInt("folder_id_to_edit");

            editFolderPresenter.editFolder(new EditFolderInteractor.Callback() {
                @Override
                public void onError(AppError error) {
                    // This event is posted on failure too, so the list reloads from storage after
                    // either outcome.
                    App.getEventBus().i(new FoldersChangedEvent());
                    Toast.makeText(AddFolderDialogFragment.this.l0(), "Folder not edited", Toast.LENGTH_LONG).show();
                    AddFolderDialogFragment.this.A2();
                }

                @Override
                public void onSuccess() {
                    App.getEventBus().i(new FoldersChangedEvent());
                    Toast.makeText(AddFolderDialogFragment.this.l0(), "Folder edited", Toast.LENGTH_LONG).show();
                    AddFolderDialogFragment.this.A2();
                }
            }, folderName, folderId);

        } else {
            addFolderPresenter.addFolder(new AddFolderInteractor.Callback() {
                @Override
                public void onError(AppError error) {
                    // No FoldersChangedEvent is posted here, so a failed add leaves the list as it
                    // was.
                    Toast.makeText(AddFolderDialogFragment.this.l0(), "Folder not added", Toast.LENGTH_LONG).show();
                    AddFolderDialogFragment.this.A2();
                }

                @Override
                public void onSuccess() {
                    App.getEventBus().i(new FoldersChangedEvent());
                    Toast.makeText(AddFolderDialogFragment.this.l0(), "Folder added", Toast.LENGTH_LONG).show();
                    AddFolderDialogFragment.this.A2();
                }
            }, folderName);
        }
    }
}
