/*
 * Fills TacticsFragment's list and progress fields from a source view and clears them again on
 * unbind. Each lookup requires the id to exist with the stated type. unbind nulls target first, so
 * a second call throws IllegalStateException.
 */
package com.ralsarex.coachboard.ui.tactics;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class TacticsFragment_ViewBinding implements Unbinder {
  private TacticsFragment target;

  public TacticsFragment_ViewBinding(TacticsFragment target, View source) {
    this.target = target;

    target.rvTacticsList = Utils.findRequiredViewAsType(source, R.id.rvTacticsList, "field 'rvTacticsList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TacticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.rvTacticsList = null;
    target.progressBar = null;
  }
}
