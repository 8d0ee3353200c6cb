/*
 * Links PremiumAwareImageView's lock icon and line option icon to children of a source view by id.
 * Both fields are released in unbind.
 */
package com.ralsarex.coachboard.ui.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class PremiumAwareImageView_ViewBinding implements Unbinder {

	private PremiumAwareImageView target;

	public PremiumAwareImageView_ViewBinding(PremiumAwareImageView target, View source) {
		this.target = target;

		// Each lookup fails at once if its id is absent or is not an ImageView.
		target.lockIcon = Utils.findRequiredViewAsType(source, R.id.ivLockIcon, "field 'ivLockIcon'", ImageView.class);
		target.lineOptionIcon = Utils.findRequiredViewAsType(source, R.id.ivLineOptionIcon, "field 'ivLineOptionIcon'", ImageView.class);
	}

	@Override
	public void unbind() {
		PremiumAwareImageView target = this.target;
		// A repeated unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lockIcon = null;
		target.lineOptionIcon = null;
	}
}
