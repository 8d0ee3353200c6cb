/*
 * Binds the radio button and the shape preview of a TeamShapesListAdapter item row, and routes
 * radio clicks to the holder's onClick, which selects that row. unbind clears both fields and
 * removes the click listener, so the radio no longer reaches the holder.
 */
package com.ralsarex.coachboard.ui.teams;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.ui.widget.PlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamShapesListAdapter$TeamShapesItemItemViewHolder_ViewBinding implements Unbinder {
    private TeamShapesListAdapter.TeamShapesItemItemViewHolder target;
    private View radioView;

    public TeamShapesListAdapter$TeamShapesItemItemViewHolder_ViewBinding(final TeamShapesListAdapter.TeamShapesItemItemViewHolder target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.tvShapeRadio, "field 'tvShapeRadio' and method 'onClick'");
        target.tvShapeRadio = Utils.castView(view, R.id.tvShapeRadio, "field 'tvShapeRadio'", RadioButton.class);
        // The radio is kept so that unbind can detach the listener it was given.
        radioView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that follow the first within the
        // same frame, so a rapid double tap selects only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvShapeImg = Utils.findRequiredViewAsType(source, R.id.tvShapeImg, "field 'tvShapeImg'", PlayerView.class);
    }

    @Override
    public void unbind() {
        TeamShapesListAdapter.TeamShapesItemItemViewHolder target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvShapeRadio = null;
        target.tvShapeImg = null;
        this.radioView.setOnClickListener(null);
        this.radioView = null;
    }
}
