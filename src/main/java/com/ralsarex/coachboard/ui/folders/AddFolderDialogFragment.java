/*
 * Collects a folder name in a dialog and sends it to one of two interactors: the add interactor,
 * or the edit interactor when the arguments carry an existing folder's name and id. The factory
 * methods fill the argument bundle, onActivityCreated uses it to set the toolbar title and prefill
 * the text field, and the accept button reads it again to pick the path. Every outcome shows a
 * toast and dismisses the dialog. Every outcome except a failed add also posts a FolderChangeEvent
 * on the app event bus so listeners can reload.
 */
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
import unnamed.FolderChangeEvent;
import interactors.AddFolderInteractor;
import interactors.EditFolderInteractor;
import listeners.SettingsChangeListener;

/**
 * Dialog that either adds a folder or renames one. Edit mode comes only from the
 * "folder_name_to_edit" key in the bundle from getArguments(); there is no separate flag.
 */
public class AddFolderDialogFragment extends DialogFragment implements SettingsChangeListener {

    @BindView(R.id.etFolderName)
    EditText etFolderName;

    @BindView(R.id.fabAcceptNewFolder)
    FloatingActionButton fabAcceptNewFolder;

    /**
     * One interactor of each kind per dialog instance; a given dialog uses only one of them,
     * depending on its arguments.
     */
    AddFolderInteractor addFolderPresenter = new AddFolderInteractor();

    EditFolderInteractor editFolderPresenter = new EditFolderInteractor();

    @BindView(R.id.toolbar2)
    Toolbar toolbar2;

    Unbinder unbinder;

    /**
     * Checks only that the key is present, so a bundle from newAddInstance, or from
     * newEditInstance called with a null name, reads as add mode.
     */
    private boolean isEditing() {
        Bundle bundle = getArguments();
        return bundle != null && bundle.containsKey("folder_name_to_edit");
    }

    private String getTitle() {
        return isEditing() ? getString(R.string.edit_folder_name) : getString(R.string.add_new_folder);
    }

    public static AddFolderDialogFragment newAddInstance() {
        Bundle args = new Bundle();

        AddFolderDialogFragment fragment = new AddFolderDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Name and id are stored together or not at all. With a null name the bundle stays empty, the
     * id is dropped and the dialog opens in add mode, so newEditInstance(null, 7) behaves like
     * newAddInstance().
     */
    public static AddFolderDialogFragment newEditInstance(String folderName, int folderId) {
        Bundle args = new Bundle();

        if (folderName != null) {
            args.putString("folder_name_to_edit", folderName);
            args.putInt("folder_id_to_edit", folderId);
        }

        AddFolderDialogFragment fragment = new AddFolderDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing runs on every resume, after the dialog window exists, so it is applied again
        // whenever the dialog comes back to the foreground.
        updateDialogSize();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View v = this.getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_add_folder, null);
        ButterKnife.bind(this, v);
        Dialog dialog = new Dialog(this.getActivity());
        // Removes the window title (feature 1 is Window.FEATURE_NO_TITLE); the toolbar set in
        // onActivityCreated carries the title instead.
        dialog.requestWindowFeature(1);
        dialog.setContentView(v);
        return dialog;
    }

    public void updateDialogSize() {
        Dialog dialog = this.getDialog();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Start from the tablet width in resources; the phone branch below overrides it, while the
        // height is set for both.
        params.width = this.getResources().getDimensionPixelSize(R.dimen.base_dialog_width);
        // Phones use the full screen width; height wraps the content.
        if (!this.getResources().getBoolean(R.bool.isTablet)) {
            params.width = -1;
        }

        params.height = -2;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbar2.setTitle(getTitle());

        if (isEditing()) {
            Bundle arguments = getArguments();
            // The empty default is only a guard: isEditing() has already proved the key exists,
            // and newEditInstance stores the name only when it is non-null.
            String name = arguments.getString("folder_name_to_edit", "");
            etFolderName.setText(name);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = this.getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_add_folder, null);
        // This binding's unbinder is the one kept for onDestroyView; the binding made in
        // onCreateDialog returns one that is not stored.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.fabAcceptNewFolder)
    public void onAddNewFolderClicked() {
        final String folderName = etFolderName.getText().toString();

        // Only an empty string is rejected, so a name made only of spaces passes through
        // unchanged. On rejection the dialog stays open and shows an inline error.
        if (folderName.isEmpty()) {
            etFolderName.setError(getString(R.string.error_no_folder_name_entered));
            return;
        }

        if (isEditing()) {
            Bundle arguments = getArguments();
            // The id key is always present here, since newEditInstance writes it together with the
            // name that isEditing() checks.
            final int folderId = arguments.getInt("folder_id_to_edit");

            editFolderPresenter.editFolder(new EditFolderInteractor.Callback() {
                @Override
                public void onError(AppError error) {
                    // Unlike the add path, a failed edit still posts FolderChangeEvent, so the
                    // list reloads from storage either way.
                    App.getEventBus().post(new FolderChangeEvent());
                    Toast.makeText(AddFolderDialogFragment.this.getActivity(), "Folder not edited", Toast.LENGTH_LONG).show();
                    AddFolderDialogFragment.this.dismiss();
                }

                @Override
                public void onSuccess() {
                    App.getEventBus().post(new FolderChangeEvent());
                    Toast.makeText(AddFolderDialogFragment.this.getActivity(), "Folder edited", Toast.LENGTH_LONG).show();
                    AddFolderDialogFragment.this.dismiss();
                }
            }, folderName, folderId);

        } else {
            addFolderPresenter.addFolder(new AddFolderInteractor.Callback() {
                @Override
                public void onError(AppError error) {
                    // No FolderChangeEvent is posted here, so a failed add leaves the list as it
                    // was.
                    Toast.makeText(AddFolderDialogFragment.this.getActivity(), "Folder not added", Toast.LENGTH_LONG).show();
                    AddFolderDialogFragment.this.dismiss();
                }

                @Override
                public void onSuccess() {
                    App.getEventBus().post(new FolderChangeEvent());
                    Toast.makeText(AddFolderDialogFragment.this.getActivity(), "Folder added", Toast.LENGTH_LONG).show();
                    AddFolderDialogFragment.this.dismiss();
                }
            }, folderName);
        }
    }
}
