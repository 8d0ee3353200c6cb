/*
 * Binds the section header TextView into a TeamShapesListAdapter header holder when the holder's
 * constructor calls ButterKnife.bind, and clears that field on unbind. The view must exist in the
 * row layout, because the required lookup throws otherwise.
 */
package com.ralsarex.coachboard.ui.teams;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class TeamShapesListAdapter$TeamShapesItemHeaderViewHolder_ViewBinding implements Unbinder {
    private TeamShapesListAdapter.TeamShapesItemHeaderViewHolder target;

    public TeamShapesListAdapter$TeamShapesItemHeaderViewHolder_ViewBinding(TeamShapesListAdapter.TeamShapesItemHeaderViewHolder target, View source) {
        this.target = target;
        target.tvTacticsSectionHeader = Utils.findRequiredViewAsType(source, R.id.tvTacticsSectionHeader, "field 'tvTacticsSectionHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamShapesListAdapter.TeamShapesItemHeaderViewHolder target = this.target;
        // Only one unbind is allowed; a repeat throws.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTacticsSectionHeader = null;
    }
}
