/*
 * Wires FoldersSelectionFragment's toolbar, list and add button to views in the inflated layout
 * and sends button clicks to onAddNewFolderClicked. It serves as the fragment's Unbinder; unbind
 * clears the fields and the listener and may run only once.
 */
package com.ralsarex.coachboard.ui.saved_boards;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboard.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FoldersSelectionFragment_ViewBinding implements Unbinder {
  private FoldersSelectionFragment target;

  private View viewFabAddNewFolder;

  public FoldersSelectionFragment_ViewBinding(final FoldersSelectionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSelectFolderList = Utils.findRequiredViewAsType(source, R.id.folderList, "field 'rvSelectFolderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabAddNewFolder, "field 'fabAddNewFolder' and method 'onAddNewFolderClicked'");
    target.fabAddNewFolder = Utils.castView(view, R.id.fabAddNewFolder, "field 'fabAddNewFolder'", FloatingActionButton.class);
    // Kept so unbind can remove the click listener from this view.
    viewFabAddNewFolder = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after one it has
    // already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddNewFolderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FoldersSelectionFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvSelectFolderList = null;
    target.fabAddNewFolder = null;

    viewFabAddNewFolder.setOnClickListener(null);
    viewFabAddNewFolder = null;
  }
}
