/*
 * Fills a header row holder's section header TextView from its item view and nulls it on unbind.
 * The lookup requires tvTacticsSectionHeader to exist as a TextView. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.ralsarex.coachboard.ui.tactics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class TacticsListAdapter$TacticItemHeaderViewHolder_ViewBinding implements Unbinder {
  private TacticsListAdapter.TacticItemHeaderViewHolder target;

  public TacticsListAdapter$TacticItemHeaderViewHolder_ViewBinding(TacticsListAdapter.TacticItemHeaderViewHolder target,
      View source) {
    this.target = target;

    // The field name string is only used in the error raised when the view is missing or of
    // another type.
    target.tvTacticsSectionHeader = Utils.findRequiredViewAsType(source, R.id.tvTacticsSectionHeader, "field 'tvTacticsSectionHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    TacticsListAdapter.TacticItemHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTacticsSectionHeader = null;
  }
}
