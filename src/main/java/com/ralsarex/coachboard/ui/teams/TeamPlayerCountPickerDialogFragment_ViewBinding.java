/*
 * Binds the RecyclerView with id list into TeamPlayerCountPickerDialogFragment.rvSelectTeamList
 * and nulls it on unbind. The lookup throws if the inflated layout has no view with that id.
 */
package com.ralsarex.coachboard.ui.teams;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class TeamPlayerCountPickerDialogFragment_ViewBinding implements Unbinder {
    private TeamPlayerCountPickerDialogFragment target;

    public TeamPlayerCountPickerDialogFragment_ViewBinding(TeamPlayerCountPickerDialogFragment target, View source) {
        this.target = target;
        target.rvSelectTeamList = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvSelectTeamList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeamPlayerCountPickerDialogFragment target = this.target;
        // Releasing twice throws, since the first call clears target.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvSelectTeamList = null;
    }
}
