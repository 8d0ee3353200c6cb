/*
 * Binds the toolbar and the shapes RecyclerView of TeamShapesPickerDialogFragment by id during
 * ButterKnife.bind and nulls both on unbind, so neither field may be used after onDestroyView. A
 * missing view id in the layout makes the constructor throw.
 */
package com.ralsarex.coachboard.ui.teams;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class TeamShapesPickerDialogFragment_ViewBinding implements Unbinder {

    private TeamShapesPickerDialogFragment target;

    public TeamShapesPickerDialogFragment_ViewBinding(TeamShapesPickerDialogFragment target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvShapesList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeamShapesPickerDialogFragment target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.rvList = null;
    }
}
