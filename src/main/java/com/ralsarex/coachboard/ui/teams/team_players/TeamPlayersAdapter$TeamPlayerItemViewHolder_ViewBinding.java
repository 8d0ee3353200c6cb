/*
 * Binds a player row's views to TeamPlayerItemViewHolder. The constructor finds the image, name,
 * indicator and menu icon views by id and stores them in the holder's fields, and unbind sets
 * those fields back to null. findRequiredViewAsType fails if a view is missing or has another
 * type, so the row layout must contain all four ids with the expected view classes.
 */
package com.ralsarex.coachboard.ui.teams.team_players;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.widget.PlayerView;
import butterknife.internal.Utils;

public class TeamPlayersAdapter$TeamPlayerItemViewHolder_ViewBinding implements Unbinder {
  private TeamPlayersAdapter.TeamPlayerItemViewHolder target;

  public TeamPlayersAdapter$TeamPlayerItemViewHolder_ViewBinding(TeamPlayersAdapter.TeamPlayerItemViewHolder target,
      View source) {
    this.target = target;

    target.ivPlayerImage = Utils.findRequiredViewAsType(source, R.id.ivPlayerImage, "field 'ivPlayerImage'", PlayerView.class);
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.tvSubstituteIndicator = Utils.findRequiredViewAsType(source, R.id.tvSubstituteIndicator, "field 'tvSubstituteIndicator'", TextView.class);
    target.ivContextMenuIcon = Utils.findRequiredViewAsType(source, R.id.ivContextMenuIcon, "field 'ivContextMenuIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamPlayersAdapter.TeamPlayerItemViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields are reset and this
    // instance cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlayerImage = null;
    target.tvPlayerName = null;
    target.tvSubstituteIndicator = null;
    target.ivContextMenuIcon = null;
  }
}
