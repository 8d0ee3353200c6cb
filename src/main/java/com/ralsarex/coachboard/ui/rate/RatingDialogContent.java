package com.ralsarex.coachboard.ui.rate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/// Vertically scrolling container whose height is capped.
///
/// The cap is applied before measurement, so children are measured
/// against bounded space and scroll inside instead of growing past it.
public final class RatingDialogContent extends ScrollView {

    /// Set in the constructor from the screen density and height.
    public int maxHeight;

    /**
     * Cap is the smaller of 620dp and the screen height less 48dp; for example, at density 2.0 on
     * a 1600px screen, 1240px versus 1504px gives 1240px.
     */
    public RatingDialogContent(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        float scale = getResources().getDisplayMetrics().density;
        int capDp = 620;
        int capPx = Math.round(capDp * scale);
        int screenTo48 = getResources().getDisplayMetrics().heightPixels - Math.round(48f * scale);
        maxHeight = Math.min(capPx, screenTo48);
        // Clip drawing to the view's outline.
        setClipToOutline(true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = maxHeight;
        // An UNSPECIFIED parent offers no usable size, so the cap alone bounds the height.
        if (mode != MeasureSpec.UNSPECIFIED) {
            int available = MeasureSpec.getSize(heightMeasureSpec);
            size = Math.min(maxHeight, available);
        }
        // Clamping at zero keeps a negative cap, as on a screen under 48dp tall, from building a
        // negative size.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Math.max(0, size),
                        MeasureSpec.AT_MOST));
    }

    /**
     * Requests layout so the new cap is applied on the next measure pass.
     */
    public void setMaximumHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }
}
