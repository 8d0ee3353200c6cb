/*
 * Fills a tactic row holder's name TextView from its item view and nulls it on unbind. The lookup
 * requires tvTacticName to exist as a TextView, and a repeated unbind throws
 * IllegalStateException.
 */
package com.ralsarex.coachboard.ui.tactics.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class TacticsListAdapter$TacticItemViewHolder_ViewBinding implements Unbinder {
  private TacticsListAdapter.TacticItemViewHolder target;

  public TacticsListAdapter$TacticItemViewHolder_ViewBinding(TacticsListAdapter.TacticItemViewHolder target, View source) {
    this.target = target;

    target.tvTacticName = Utils.findRequiredViewAsType(source, R.id.tvTacticName, "field 'tvTacticName'", TextView.class);
  }

  @Override
  public void unbind() {
    TacticsListAdapter.TacticItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTacticName = null;
  }
}
