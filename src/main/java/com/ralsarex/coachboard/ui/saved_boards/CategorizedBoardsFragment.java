/*
 * Shows the folders area of the playbook: one container whose child fragment is either the folder
 * list or the boards of a single folder, plus a card naming the selected folder with a close icon.
 * The presenter, attached in onActivityCreated and detached in onDestroyView, drives these through
 * the CategorizedBoardsView methods, and the close icon asks it to clear the selection. Each
 * switch replaces the current child, so only one list is shown at a time.
 */
package com.ralsarex.coachboard.ui.saved_boards;

import listeners.SettingsChangeListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Folder;
import com.ralsarex.coachboard.ui.folders.FoldersListFragment;

import boards.CategorizedBoardsPresenter;
import boards.CategorizedBoardsView;

public class CategorizedBoardsFragment extends DialogFragment implements SettingsChangeListener,
    CategorizedBoardsView {
  @BindView(R.id.cvSelectedFolderLayout) CardView cvSelectedFolderLayout;
  @BindView(R.id.rlFragmentsContainer) RelativeLayout rlFragmentsContainer;
  @BindView(R.id.tvSelectedFolderName) TextView tvSelectedFolderName;
  @BindView(R.id.iv_close_selected_fiter) ImageView ivCloseSelectedFilter;
  Unbinder unbinder;

  /**
   * Created with the fragment; view calls from it are valid only between attachView and
   * detachView.
   */
  CategorizedBoardsPresenter presenter = new CategorizedBoardsPresenter();

  public static CategorizedBoardsFragment newInstance() {
    Bundle args = new Bundle();
    CategorizedBoardsFragment fragment = new CategorizedBoardsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void showFoldersList() {
    // Replaces whatever child is in the container with a new folder list; commit() applies the
    // change asynchronously.
    getChildFragmentManager().beginTransaction()
        .replace(R.id.rlFragmentsContainer, FoldersListFragment.newInstance(),
            "FoldersList")
        .commit();
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);

    LayoutInflater inflater = getActivity().getLayoutInflater();
    // Builds a title-less Dialog around a fresh inflation of the layout, binding its views into
    // this fragment's fields, for when the fragment is shown as a dialog.
    View view = inflater.inflate(R.layout.layout_fragment_categorized_boards_list, null);

    ButterKnife.bind(this, view);

    Dialog mDialog = new Dialog(getActivity());
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mDialog.setContentView(view);
    return mDialog;
  }

  @Override public void hideSelectedFolder() {
    // GONE rather than INVISIBLE, so the card takes no space once no folder is selected.
    cvSelectedFolderLayout.setVisibility(View.GONE);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    presenter.attachView(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    LayoutInflater factory = getActivity().getLayoutInflater();
    View view = factory.inflate(R.layout.layout_fragment_categorized_boards_list, null);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();

    presenter.detachView();
  }

  @OnClick(R.id.iv_close_selected_fiter) public void onClearSelectedFolder() {
    // The presenter decides what follows, such as hiding the card or showing the folder list
    // again.
    presenter.clearSelection();
  }

  @Override public void showSelectedFolder(String selectedFolderTitle) {
    cvSelectedFolderLayout.setVisibility(View.VISIBLE);
    tvSelectedFolderName.setText(selectedFolderTitle);
  }

  @Override public void onFolderSelected(Folder folder) {
    // The child gets a BoardsFragment in folder mode, which shows the add button and accepts
    // chosen boards for this folder id.
    getChildFragmentManager().beginTransaction()
        .replace(R.id.rlFragmentsContainer, BoardsFragment.newInstanceForFolder(folder.getId()),
            "CategorizedBoardsList")
        .commit();
  }
}
