/*
 * Links FieldPreviewView's pattern and image fields to children of a source view by id, and clears
 * both in unbind.
 */
package com.ralsarex.coachboard.ui.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralsarex.coachboard.R;

import butterknife.internal.Utils;

public class FieldPreviewView_ViewBinding implements Unbinder {
    private FieldPreviewView target;

    public FieldPreviewView_ViewBinding(FieldPreviewView target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type fails here, not later when setPreview uses the
        // field.
        target.ivPatternView = Utils.findRequiredViewAsType(source, R.id.ivFieldPatternView, "field 'ivPatternView'", PatternView.class);
        target.ivImageView = Utils.findRequiredViewAsType(source, R.id.ivFieldImageView, "field 'ivImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        FieldPreviewView target = this.target;
        // Unbind is one-shot: target is nulled below, so repeat calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPatternView = null;
        target.ivImageView = null;
    }
}
