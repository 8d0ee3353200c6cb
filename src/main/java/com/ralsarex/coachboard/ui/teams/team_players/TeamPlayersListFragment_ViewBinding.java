package com.ralsarex.coachboard.ui.teams.team_players;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import p1.b_2;
import p1.d_2;

/**
 * Binds the fragment's list, toolbar and fab, and sends fab clicks to onAddPLayerCLicked.
 */
public class TeamPlayersListFragment_ViewBinding implements Unbinder {
  private TeamPlayersListFragment target;

  private View fabClickView;

  public TeamPlayersListFragment_ViewBinding(TeamPlayersListFragment target, View source) {
    this.target = target;

    target.rvPlayersList = d_2.e(source, R.id.rvPlayersList, "field 'rvPlayersList'", RecyclerView.class);
    target.toolbar = d_2.e(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = d_2.d(source, R.id.fabAddPlayer, "field 'fabAddPlayer' and method 'onAddPLayerCLicked'");
    target.fabAddPlayer = d_2.c(view, R.id.fabAddPlayer, "field 'fabAddPlayer'", FloatingActionButton.class);
    // The fab view is kept so unbind can remove its click listener.
    fabClickView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onAddPLayerCLicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamPlayersListFragment target = this.target;
    // Unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayersList = null;
    target.toolbar = null;
    target.fabAddPlayer = null;

    fabClickView.setOnClickListener(null);
    fabClickView = null;
  }
}
