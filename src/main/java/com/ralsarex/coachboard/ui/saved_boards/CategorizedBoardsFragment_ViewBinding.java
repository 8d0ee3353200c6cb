/*
 * Wires CategorizedBoardsFragment's view fields to views in the inflated layout and sends clicks
 * on the close icon to onClearSelectedFolder. It serves as the fragment's Unbinder; unbind clears
 * the fields and the listener and may run only once.
 */
package com.ralsarex.coachboard.ui.saved_boards;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralsarex.coachboard.R;

public class CategorizedBoardsFragment_ViewBinding implements Unbinder {
  private CategorizedBoardsFragment target;

  private View viewIvCloseSelectedFilter;

  public CategorizedBoardsFragment_ViewBinding(final CategorizedBoardsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another type.
    target.cvSelectedFolderLayout = Utils.findRequiredViewAsType(source, R.id.cvSelectedFolderLayout, "field 'cvSelectedFolderLayout'", CardView.class);
    target.rlFragmentsContainer = Utils.findRequiredViewAsType(source, R.id.rlFragmentsContainer, "field 'rlFragmentsContainer'", RelativeLayout.class);
    target.tvSelectedFolderName = Utils.findRequiredViewAsType(source, R.id.tvSelectedFolderName, "field 'tvSelectedFolderName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_selected_fiter, "field 'ivCloseSelectedFilter' and method 'onClearSelectedFolder'");
    target.ivCloseSelectedFilter = Utils.castView(view, R.id.iv_close_selected_fiter, "field 'ivCloseSelectedFilter'", ImageView.class);
    // Kept so unbind can remove the click listener from this view.
    viewIvCloseSelectedFilter = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after one it has
    // already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClearSelectedFolder();
      }
    });
  }

  @Override
  public void unbind() {
    CategorizedBoardsFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSelectedFolderLayout = null;
    target.rlFragmentsContainer = null;
    target.tvSelectedFolderName = null;
    target.ivCloseSelectedFilter = null;

    viewIvCloseSelectedFilter.setOnClickListener(null);
    viewIvCloseSelectedFilter = null;
  }
}
