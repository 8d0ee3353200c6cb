/*
 * Connects the board chooser dialog's list, progress bar and empty-state layout to its fields, and
 * clears them on unbind. The constructor finds each view by id under the given root and fails if
 * one is absent. unbind forgets the fragment and nulls the three fields, and throws if it was
 * already called.
 */
package com.ralsarex.coachboard.ui.saved_boards.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class BoardChooserDialogFragment_ViewBinding implements Unbinder {
  private BoardChooserDialogFragment target;

  public BoardChooserDialogFragment_ViewBinding(BoardChooserDialogFragment target, View source) {
    this.target = target;

    target.boardListRecyclerView = Utils.findRequiredViewAsType(source, R.id.boardListRecyclerView, "field 'boardListRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.layoutBoardListEmpty = Utils.findRequiredViewAsType(source, R.id.layoutBoardListEmpty, "field 'layoutBoardListEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BoardChooserDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.boardListRecyclerView = null;
    target.progressBar = null;
    target.layoutBoardListEmpty = null;
  }
}
