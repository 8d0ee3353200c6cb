/*
 * Shows the folder list passed in its arguments under its own toolbar, opens an add-folder dialog
 * from the button, and appends a folder when a FolderChangeEvent arrives. The list given to
 * newInstance is stored under PC_FOLDERS and handed to the adapter in setupList. The fragment
 * listens on the event bus from onActivityCreated until onDestroyView and installs its toolbar as
 * the activity's action bar, so the host must be an AppCompatActivity.
 */
package com.ralsarex.coachboard.ui.saved_boards;

import listeners.SettingsChangeListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.ralsarex.coachboard.ui.folders.AddFolderDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.FolderChangeEvent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import decorations.ListDividerDecoration;

import premium.PremiumFeatureGate;

import boards.FolderListAdapter;

import org.greenrobot.eventbus.Subscribe;

public class FoldersSelectionFragment extends DialogFragment implements SettingsChangeListener {
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.folderList) RecyclerView rvSelectFolderList;
  @BindView(R.id.fabAddNewFolder) FloatingActionButton fabAddNewFolder;
  Unbinder unbinder;

  private FolderListAdapter folderAdapter;

  PremiumFeatureGate folderDataHelper = new PremiumFeatureGate(this);

  private ArrayList getFoldersArgument() {
    // Bundle returns null if the key was never put, e.g. when the fragment was not made through
    // newInstance.
    return getArguments().getParcelableArrayList("PC_FOLDERS");
  }

  private void setupList() {
    // The adapter starts from the argument list; later additions go through addFolder.
    folderAdapter = new FolderListAdapter(getFoldersArgument());
    rvSelectFolderList.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Adds a divider between rows; since addItemDecoration adds rather than replaces, each
    // setupList call adds one more decoration.
    rvSelectFolderList.addItemDecoration(new ListDividerDecoration(this.getActivity(), R.drawable.list_divider));

    rvSelectFolderList.setAdapter(folderAdapter);
  }

  public static FoldersSelectionFragment newInstance(ArrayList folders) {
    FoldersSelectionFragment fragment = new FoldersSelectionFragment();

    Bundle args = new Bundle();
    args.putParcelableArrayList("PC_FOLDERS", folders);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Registered before the list exists, so onFolderAdded relies on setupList having run by the
    // time an event is delivered.
    App.getEventBus().register(this);

    setupList();

    // The cast throws ClassCastException if the host is not an AppCompatActivity.
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    activity.setSupportActionBar(toolbar);
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
    activity.getSupportActionBar().setTitle(R.string.folders);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.layout_fragment_select_folder, container, false);

    unbinder = ButterKnife.bind(this, view);

    // Needed for onOptionsItemSelected to receive the toolbar's home arrow.
    setHasOptionsMenu(true);

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    App.getEventBus().unregister(this);

    unbinder.unbind();
  }

  @OnClick(R.id.fabAddNewFolder) public void onAddNewFolderClicked() {
    AddFolderDialogFragment.newAddInstance()
        .show(getFragmentManager(), "add_new_folder");
  }

  @Subscribe
  public void onFolderAdded(FolderChangeEvent event) {
    try {
      // Re-reads every folder and takes the last row the query returns as the newly added one.
      List<Folder> folders = App.getInstance().getDatabaseHelper()
          .getFolderDao().queryForAll();
      Folder newFolder = folders.get(folders.size() - 1);
      folderAdapter.addFolder(newFolder);
    } catch (SQLException e) {
      // the list stays unchanged if the query fails
    }
  }

  @Override public void onDetach() {
    super.onDetach();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      // The home arrow acts as a back press; the result still comes from super.
      case android.R.id.home:
      getActivity().onBackPressed();
      break;
    }

    return super.onOptionsItemSelected(item);
  }
}
