/*
 * Attaches a PositionItemViewHolder to its row view. The constructor finds the name text and the
 * menu icon by id and writes them into the holder, and unbind nulls them. The holder's constructor
 * depends on this, since it sets a click listener on ivContextMenuIcon right after binding.
 */
package com.ralsarex.coachboard.ui.positions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class PositionsListAdapter$PositionItemViewHolder_ViewBinding implements Unbinder {

    private PositionsListAdapter.PositionItemViewHolder target;

    public PositionsListAdapter$PositionItemViewHolder_ViewBinding(PositionsListAdapter.PositionItemViewHolder target, View source) {
        this.target = target;

        target.tvPositionName = (TextView) Utils.findRequiredViewAsType(source, R.id.tvPositionName, "field 'tvPositionName'", TextView.class);
        // A missing or differently typed view throws here, with the quoted field name in the
        // message.
        target.ivContextMenuIcon = (ImageView) Utils.findRequiredViewAsType(source, R.id.ivContextMenuIcon, "field 'ivContextMenuIcon'", ImageView.class);
    }

    @Override
    public void unbind() {

        PositionsListAdapter.PositionItemViewHolder target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPositionName = null;
        target.ivContextMenuIcon = null;
    }
}
