/*
 * Binds PlayerView's five child fields, looked up by id in the source view: number text, name
 * text, main layout, image parent and shape view. Unbind then clears them all so the view tree is
 * no longer referenced.
 */
package com.ralsarex.coachboard.ui.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class PlayerView_ViewBinding implements Unbinder {

	private PlayerView target;

	public PlayerView_ViewBinding(PlayerView target, View source) {
		this.target = target;

		target.numberView = Utils.findRequiredViewAsType(source, R.id.tvPlayerNumber, "field 'tvPlayerNumber'", TextView.class);
		target.nameView = Utils.findRequiredViewAsType(source, R.id.tvPLayerName, "field 'tvPlayerName'", TextView.class);
		target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rlPLayerViewMain, "field 'rlPLayerViewMain'", RelativeLayout.class);
		target.imageParent = Utils.findRequiredViewAsType(source, R.id.rlPLayerImgViewParent, "field 'rlPLayerImgViewParent'", RelativeLayout.class);
		// Unlike the four type-checked lookups above, this one returns a plain View, so any view
		// type with this id is accepted.
		target.shapeView = Utils.findRequiredView(source, R.id.ivPlayerShapeView, "field 'ivPlayerShapeView'");
	}

	@Override
	public void unbind() {
		PlayerView target = this.target;
		// Target is nulled right after this check, so calling unbind twice throws rather than
		// silently clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.numberView = null;
		target.nameView = null;
		target.mainLayout = null;
		target.imageParent = null;
		target.shapeView = null;
	}
}
