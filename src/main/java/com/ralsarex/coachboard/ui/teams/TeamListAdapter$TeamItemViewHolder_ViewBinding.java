/*
 * Fills a team row holder's icon, name and menu icon fields from its item view and nulls them on
 * unbind. Each lookup requires the id to exist with the stated type. A second unbind throws
 * IllegalStateException because target is cleared first.
 */
package com.ralsarex.coachboard.ui.teams;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.widget.PlayerView;

import butterknife.internal.Utils;

public class TeamListAdapter$TeamItemViewHolder_ViewBinding implements Unbinder {
  private TeamListAdapter.TeamItemViewHolder target;

  public TeamListAdapter$TeamItemViewHolder_ViewBinding(TeamListAdapter.TeamItemViewHolder target,
      View source) {
    this.target = target;

    // The id ivTeamItemIcon feeds the field ivTeamIcon, and the lookup checks that the view is a
    // PlayerView.
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, R.id.ivTeamItemIcon, "field 'ivTeamIcon'", PlayerView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tvTeamName, "field 'tvTeamName'", TextView.class);
    target.ivContextMenuIcon = Utils.findRequiredViewAsType(source, R.id.ivContextMenuIcon, "field 'ivContextMenuIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamListAdapter.TeamItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.ivTeamIcon = null;
    target.tvTeamName = null;
    target.ivContextMenuIcon = null;
  }
}
