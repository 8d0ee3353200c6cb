/*
 * Connects a MoreAppsFragment to its inflated layout. The constructor looks up the list and
 * toolbar by id and stores them in the fragment's fields, and unbind clears them again. One
 * instance serves one bind and one unbind.
 */
package com.ralsarex.coachboard.ui.more_apps;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class MoreAppsFragment_ViewBinding implements Unbinder {

    private MoreAppsFragment target;

    public MoreAppsFragment_ViewBinding(MoreAppsFragment target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the id is missing or
        // the view has a different type.
        target.rvAppsList = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rvAppsList, "field 'rvAppsList'", RecyclerView.class);
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {

        MoreAppsFragment target = this.target;
        // A second unbind throws, because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAppsList = null;
        target.toolbar = null;
    }
}
