/*
 * Caps a linear layout's measured height by turning every height constraint into AT_MOST the
 * smaller of the cap and the parent's offer.
 */
package com.ralsarex.coachboard.ui.upgrade;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/// Linear layout whose height is capped at 820dp, or at the available
/// height if that is smaller.
public final class TabletPaywallLayout extends LinearLayout {

    /**
     * Cap in pixels; with density 2 it starts at 1640.
     */
    public int maxHeight;

    public TabletPaywallLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scale = getResources().getDisplayMetrics().density;
        maxHeight = Math.round(820 * scale);
        // Clip drawing to the view's outline.
        setClipToOutline(true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = maxHeight;
        // An UNSPECIFIED parent offers no size, so the cap alone bounds it; e.g. an EXACTLY 1200
        // spec becomes AT_MOST 1200, so the layout may end up shorter.
        if (mode != MeasureSpec.UNSPECIFIED) {
            int available = MeasureSpec.getSize(heightMeasureSpec);
            size = Math.min(maxHeight, available);
        }
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST));
    }

    @SuppressWarnings("unused")
    public void setMaximumHeight(int px) {
        if (this.maxHeight != px) {
            this.maxHeight = px;
            requestLayout();
        }
    }
}
