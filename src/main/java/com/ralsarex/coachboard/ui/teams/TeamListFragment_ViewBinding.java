package com.ralsarex.coachboard.ui.teams;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import p1.b_2;
import p1.d_2;

/**
 * Binds the list, toolbar and add button, and routes the button's click to addNewTeamCLicked.
 */
public class TeamListFragment_ViewBinding implements Unbinder {
  private TeamListFragment target;

  private View fabView;

  public TeamListFragment_ViewBinding(final TeamListFragment target, View source) {
    this.target = target;

    View view;
    target.rvTeamList = d_2.e(source, R.id.rvTeamList, "field 'rvTeamList'", RecyclerView.class);
    target.toolbar = d_2.e(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The same view is both the addTeamFab field and the click source. fabView keeps it so a() can
    // clear the listener.
    view = d_2.d(source, R.id.fabAddTeam, "field 'addTeamFab' and method 'addNewTeamCLicked'");
    target.addTeamFab = d_2.c(view, R.id.fabAddTeam, "field 'addTeamFab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.addNewTeamCLicked();
      }
    });
  }

  @Override
  public void a() {
    TeamListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeamList = null;
    target.toolbar = null;
    target.addTeamFab = null;

    // Clearing the listener drops the anonymous class's hold on the fragment, so the button stops
    // calling into an unbound fragment.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
