/*
 * Binds the RecyclerView with id list into TeamPickerDialogFragment.rvSelectTeamList when
 * ButterKnife.bind runs, and clears it on unbind.
 */
package com.ralsarex.coachboard.ui.teams;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class TeamPickerDialogFragment_ViewBinding implements Unbinder {
    private TeamPickerDialogFragment target;

    public TeamPickerDialogFragment_ViewBinding(TeamPickerDialogFragment target, View source) {
        this.target = target;
        target.rvSelectTeamList = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvSelectTeamList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeamPickerDialogFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvSelectTeamList = null;
    }
}
