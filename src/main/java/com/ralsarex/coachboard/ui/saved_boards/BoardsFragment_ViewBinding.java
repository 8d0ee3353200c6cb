/*
 * Wires BoardsFragment's view fields to views in the inflated layout and sends clicks on the add
 * button to onAddNewPlayClicked. ButterKnife.bind returns it as the fragment's Unbinder, and
 * unbind undoes every assignment and may run only once.
 */
package com.ralsarex.coachboard.ui.saved_boards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboard.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BoardsFragment_ViewBinding implements Unbinder {
  private BoardsFragment target;
  private View viewFabAddNewPlay;

  public BoardsFragment_ViewBinding(final BoardsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.boardListRecyclerView = Utils.findRequiredViewAsType(source, R.id.boardListRecyclerView,
        "field 'boardListRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'",
        ProgressBar.class);
    target.layoutBoardListEmpty = Utils.findRequiredViewAsType(source, R.id.layoutBoardListEmpty,
        "field 'layoutBoardListEmpty'", LinearLayout.class);
    target.tvBoardListEmpty2 = Utils.findRequiredViewAsType(source, R.id.tvBoardListEmpty2,
        "field 'tvBoardListEmpty2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabAddNewPlay, "field 'fabAddNewPlay' and method 'onAddNewPlayClicked'");
    target.fabAddNewPlay = Utils.castView(view, R.id.fabAddNewPlay, "field 'fabAddNewPlay'", FloatingActionButton.class);
    // Kept so unbind can remove the click listener from this view.
    viewFabAddNewPlay = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after one it has
    // already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddNewPlayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BoardsFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boardListRecyclerView = null;
    target.progressBar = null;
    target.layoutBoardListEmpty = null;
    target.tvBoardListEmpty2 = null;
    target.fabAddNewPlay = null;

    // Removing the listener drops its reference to the fragment held by this view.
    viewFabAddNewPlay.setOnClickListener(null);
    viewFabAddNewPlay = null;
  }
}
