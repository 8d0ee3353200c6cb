/*
 * Binds TeamPlayersListFragment's list, toolbar and add button by id, and routes add-button clicks
 * to onAddPLayerCLicked. unbind clears those fields and removes the click listener. Each lookup
 * fails if the layout lacks the id or the view has another type.
 */
package com.ralsarex.coachboard.ui.teams.team_players;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamPlayersListFragment_ViewBinding implements Unbinder {
  private TeamPlayersListFragment target;

  /**
   * Kept so unbind can remove the click listener installed here.
   */
  private View fabClickView;

  public TeamPlayersListFragment_ViewBinding(TeamPlayersListFragment target, View source) {
    this.target = target;

    target.rvPlayersList = Utils.findRequiredViewAsType(source, R.id.rvPlayersList, "field 'rvPlayersList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fabAddPlayer, "field 'fabAddPlayer' and method 'onAddPLayerCLicked'");
    target.fabAddPlayer = Utils.castView(view, R.id.fabAddPlayer, "field 'fabAddPlayer'", FloatingActionButton.class);
    fabClickView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the main thread has run
    // again after the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddPLayerCLicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamPlayersListFragment target = this.target;
    // A second unbind throws, because the target is released before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayersList = null;
    target.toolbar = null;
    target.fabAddPlayer = null;

    fabClickView.setOnClickListener(null);
    fabClickView = null;
  }
}
