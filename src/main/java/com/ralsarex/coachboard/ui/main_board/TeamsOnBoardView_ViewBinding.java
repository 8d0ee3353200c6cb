/*
 * Looks up the required llTeamASubstitutes LinearLayout in the source view, and Utils raises an
 * error if it is missing or has another type. The constructor then throws a NullPointerException,
 * and unbind always throws IllegalStateException.
 */
package com.ralsarex.coachboard.ui.main_board;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class TeamsOnBoardView_ViewBinding implements Unbinder {
  public TeamsOnBoardView_ViewBinding(TeamsOnBoardView target, View source) {
    LinearLayout llSubstitutesTeamA = Utils.findRequiredViewAsType(source, R.id.llTeamASubstitutes, "field 'llSubstitutesTeamA'", LinearLayout.class);
    // Always fails: the target has no field to bind the view to
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
