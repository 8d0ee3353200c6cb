/*
 * Connects FieldColorView's swatch and lock fields to children of a source view by id, and nulls
 * them again in unbind. Each lookup requires a view of the stated type.
 */
package com.ralsarex.coachboard.ui.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class FieldColorView_ViewBinding implements Unbinder {
    private FieldColorView target;

    public FieldColorView_ViewBinding(FieldColorView target, View source) {
        this.target = target;

        // The quoted label names the field in the error raised if the id is missing or has the
        // wrong type.
        target.ivColorView = Utils.findRequiredViewAsType(source, R.id.ivFieldOvalColorSelectionView, "field 'ivColorView'", OvalColorSelectionView.class);
        target.ivLockImageView = Utils.findRequiredViewAsType(source, R.id.ivFieldLockImageView, "field 'ivLockImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        FieldColorView target = this.target;
        // Clearing target first means a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivColorView = null;
        target.ivLockImageView = null;
    }
}
