/*
 * Wires a PositionsListFragment to its layout. The constructor finds the list, toolbar and add
 * button by id and stores them in the fragment's fields. It also connects the add button's clicks
 * to addNewPositionCLicked. unbind reverses both steps, nulling the fields and removing the click
 * listener, and may run only once per instance.
 */
package com.ralsarex.coachboard.ui.positions;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PositionsListFragment_ViewBinding implements Unbinder {

    private PositionsListFragment target;
    /**
     * Kept only so unbind can remove the click listener from the add button, after which the
     * button no longer calls into the fragment.
     */
    private View clickedView;

    public PositionsListFragment_ViewBinding(final PositionsListFragment target, View source) {
        this.target = target;

        target.rvPositionsList = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rvPositionsList, "field 'rvPositionsList'", RecyclerView.class);
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // One lookup serves both the field and the click method, so the description names both for
        // the error message.
        View view2 = Utils.findRequiredView(source, R.id.fabAddPosition, "field 'addPositionFab' and method 'addNewPositionCLicked'");

        // castView throws if the view with that id is not a FloatingActionButton.
        target.addPositionFab = (FloatingActionButton) Utils.castView(view2, R.id.fabAddPosition, "field 'addPositionFab'", FloatingActionButton.class);
        clickedView = view2;
        // DebouncingOnClickListener ignores further clicks until a re-enable step posted to the
        // main thread has run, so a quick double tap opens a single dialog.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addNewPositionCLicked();
            }
        });
    }

    @Override
    public void unbind() {

        PositionsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPositionsList = null;
        target.toolbar = null;
        target.addPositionFab = null;

        // Without this, the button's listener would still call addNewPositionCLicked on the
        // fragment after unbinding.
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
