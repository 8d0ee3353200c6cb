/*
 * Draws a field preview from two stacked layers inflated from layout_field_preview. A pattern
 * layer is chosen by style alone, and an image layer by colour and style together.
 */
package com.ralsarex.coachboard.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboard.R;

import fieldstyle.FieldResources;

import unnamed.BoardPatterns;

public class FieldPreviewView extends FrameLayout {
    @BindView(R.id.ivFieldPatternView)
    PatternView ivPatternView;
    @BindView(R.id.ivFieldImageView)
    ImageView ivImageView;

    public FieldPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_field_preview, this, true));
    }

    /**
     * Both layers are reset on every call, so changing only the colour still reapplies the pattern
     * for the given style.
     */
    public void setPreview(int style, int color) {
        ivPatternView.setPattern(BoardPatterns.forTheme(style));
        ivImageView.setImageResource(FieldResources.imageResourceFor(color, style));
    }
}
