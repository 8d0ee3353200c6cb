/*
 * Lists folders in a dialog and acts as the view for FoldersListPresenter. The presenter loads,
 * deletes and handles taps, and calls back through showFolders, showProgress, showError and
 * showCantDeleteError. Row actions arrive through the adapter as positions, and edit and add open
 * AddFolderDialogFragment in the parent fragment manager. The setup in onActivityCreated must keep
 * its order: the adapter has to exist before attachView and loadFolders, since results are pushed
 * into it.
 */
package com.ralsarex.coachboard.ui.folders;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.models.Folder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.FolderChangeEvent;

import java.util.List;

import premium.PremiumFeatureGate;
import presentation.FoldersListPresenter;
import presentation.FoldersListView;
import listeners.SettingsChangeListener;
import org.greenrobot.eventbus.Subscribe;
import decorations.ListDividerDecoration;

/**
 * Folder list dialog. It gets row actions from the adapter and reloads whenever a
 * FolderChangeEvent arrives.
 */
public class FoldersListFragment extends DialogFragment implements SettingsChangeListener, FoldersListAdapter.FolderActionListener, FoldersListView {

    @BindView(R.id.rvFoldersList)
    RecyclerView rvFoldersList;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    FoldersListPresenter presenter = new FoldersListPresenter();

    PremiumFeatureGate errorReporter = new PremiumFeatureGate(this);

    FoldersListAdapter adapter;

    @BindView(R.id.fabAddNewFolder)
    FloatingActionButton fabAddNewFolder;

    Unbinder unbinder;

    public static FoldersListFragment newInstance() {
        Bundle args = new Bundle();

        FoldersListFragment fragment = new FoldersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void showCantDeleteError() {
        // Duration 0 equals Toast.LENGTH_SHORT, matching showError.
        Toast.makeText(this.getActivity(), R.string.cant_delete_title, 0).show();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View v = this.getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_folders_list, null);
        ButterKnife.bind(this, v);
        Dialog dialog = new Dialog(this.getActivity());
        dialog.requestWindowFeature(1);
        dialog.setContentView(v);
        return dialog;
    }

    public void onEditClicked(View v, int position) {
        // The position indexes the adapter's live list, so it must come from the same list the
        // rows display; the dialog gets both name and id so it opens in edit mode.
        Folder folder = (Folder) this.adapter.getFolders().get(position);
        AddFolderDialogFragment fragment = AddFolderDialogFragment.newEditInstance(folder.getName(), folder.getId());

        // Shown in the parent fragment manager, so the edit dialog is a sibling of this one rather
        // than a child; it reaches this list only through the FolderChangeEvent it posts.
        fragment.show(this.getParentFragmentManager(), "edit_folder_fragment");
    }

    public void showFolders(List folders) {
        // setFolders only swaps the reference, so this full notify is what redraws the rows.
        this.adapter.setFolders(folders);
        this.adapter.notifyDataSetChanged();
    }

    public void refreshFolders() {
        this.presenter.loadFolders();
    }

    public void onItemClicked(View v, int position) {
        // Only the position reaches the presenter, not the Folder object.
        this.presenter.onFolderClicked(position);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView; a FolderChangeEvent posted while this
        // fragment is not registered does not trigger a reload.
        App.getEventBus().register(this);
        this.adapter = new FoldersListAdapter(this, this.getActivity());
        ListDividerDecoration divider = new ListDividerDecoration(this.getActivity(), R.drawable.list_divider);
        this.rvFoldersList.addItemDecoration(divider);
        this.rvFoldersList.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.rvFoldersList.setAdapter(this.adapter);
        // Attach before the first load so the presenter has a view to call back into.
        this.presenter.attachView(this);
        this.presenter.loadFolders();
    }

    public void showProgress(boolean show) {
        this.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showError(String errorMessage) {
        // The passed message is not displayed; every error shows the same database error string.
        Toast.makeText(this.getActivity(), R.string.database_error_message, Toast.LENGTH_SHORT).show();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = this.getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_folders_list, null);
        // The unbinder from this binding is the one released in onDestroyView; the onCreateDialog
        // binding's unbinder is not kept.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * The event bus is left first, so no FolderChangeEvent starts a reload after the views are
     * unbound. The presenter is detached last.
     */
    public void onDestroyView() {
        super.onDestroyView();
        App.getEventBus().unregister(this);
        unbinder.unbind();
        presenter.detachView();
    }

    @OnClick(R.id.fabAddNewFolder)
    public void onAddNewFolderClicked() {
        AddFolderDialogFragment fragment = AddFolderDialogFragment.newAddInstance();

        // Also shown in the parent fragment manager; the new dialog reports back only through
        // FolderChangeEvent.
        fragment.show(getParentFragmentManager(), "add_new_folder");
    }

    /**
     * Handles FolderChangeEvent from both adding and editing. It reloads the whole list rather
     * than patching single rows.
     */
    @Subscribe
    public void onFolderAdded(FolderChangeEvent event) {
        presenter.loadFolders();
    }

    public void onDeleteClicked(View v, int position) {
        presenter.deleteFolder(position, this.getActivity());
    }
}
