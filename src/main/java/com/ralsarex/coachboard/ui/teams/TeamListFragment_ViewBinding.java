/*
 * Fills TeamListFragment's list, toolbar and add button fields and connects the button to
 * addNewTeamCLicked. The click goes through a DebouncingOnClickListener, which filters rapid
 * repeated clicks. The button is also kept in fabView so unbind can remove that listener after
 * clearing the fragment's fields. A second unbind throws IllegalStateException.
 */
package com.ralsarex.coachboard.ui.teams;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamListFragment_ViewBinding implements Unbinder {
  private TeamListFragment target;

  private View fabView;

  public TeamListFragment_ViewBinding(final TeamListFragment target, View source) {
    this.target = target;

    View view;
    target.rvTeamList = Utils.findRequiredViewAsType(source, R.id.rvTeamList, "field 'rvTeamList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain View first because it serves both the field and the click listener;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.fabAddTeam, "field 'addTeamFab' and method 'addNewTeamCLicked'");
    target.addTeamFab = Utils.castView(view, R.id.fabAddTeam, "field 'addTeamFab'", FloatingActionButton.class);
    // Kept here because target is nulled before the listener is removed in unbind.
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the fragment captured at bind time, not this.target, so it keeps working until the
        // listener is removed.
        target.addNewTeamCLicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeamList = null;
    target.toolbar = null;
    target.addTeamFab = null;

    // Removing the listener stops later clicks from reaching the fragment whose fields were just
    // cleared.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
