/*
 * Attaches a MyAppItemViewHolder to its row view. The constructor finds the name text and the two
 * images by id and writes them into the holder's fields, and unbind sets those fields back to
 * null. A missing or wrongly typed view fails in the constructor, before the holder is used.
 */
package com.ralsarex.coachboard.ui.more_apps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class MyAppsListAdapter$MyAppItemViewHolder_ViewBinding implements Unbinder {

    private MyAppsListAdapter.MyAppItemViewHolder target;

    public MyAppsListAdapter$MyAppItemViewHolder_ViewBinding(MyAppsListAdapter.MyAppItemViewHolder target, View source) {
        this.target = target;

        target.tvAppName = (TextView) Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
        target.ivAppImage = (ImageView) Utils.findRequiredViewAsType(source, R.id.ivAppImage, "field 'ivAppImage'", ImageView.class);
        // ivAppShare is the view that onBindViewHolder gives the share click listener.
        target.ivAppShare = (ImageView) Utils.findRequiredViewAsType(source, R.id.ivAppShare, "field 'ivAppShare'", ImageView.class);
    }

    @Override
    public void unbind() {

        MyAppsListAdapter.MyAppItemViewHolder target = this.target;
        // Guards against unbinding twice; target is cleared right after, so the same check trips
        // on the next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAppName = null;
        target.ivAppImage = null;
        target.ivAppShare = null;
    }
}
