/*
 * Compound view that inflates an icon and a badge view into itself, sets the icon from an XML
 * attribute when one is given, and shows or hides the badge from one flag. Tints pass straight to
 * the icon, so the badge keeps its own colour.
 */
package com.ralsarex.coachboard.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsarex.coachboard.R;


public class BadgeAwareImageView
        extends ConstraintLayout {
    public ImageView iconView;
    public View badge;

    public boolean showBadge = false;

    public BadgeAwareImageView(final Context context) {
        super(context);
        initView(context, null);
    }

    public BadgeAwareImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public final void initView(final Context context, final AttributeSet attrs) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaching to this layout makes the inflated views its children, so the lookups below
        // find them.
        layoutInflater.inflate(R.layout.layout_badge_image_view, this, true);
        iconView = findViewById(R.id.ivIcon);
        badge = findViewById(R.id.badgeView);

        // The one-argument constructor passes null, leaving the icon as the layout sets it.
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.LineOptions);
            // Reads index 0 of R.styleable.LineOptions, falling back to R.drawable.quit when the
            // attribute is unset.
            final int lineCapResId = ta.getResourceId(0,
                    R.drawable.quit);
            iconView.setImageResource(lineCapResId);
            ta.recycle();
        }

        // Field initializers have already run, so showBadge is false here and the badge starts
        // hidden.
        badge.setVisibility(showBadge ? VISIBLE : GONE);
    }

    public void setColorFilter(final int i) {
        iconView.setColorFilter(i);
    }

    public void setColorFilter(final ColorFilter colorFilter) {
        iconView.setColorFilter(colorFilter);
    }

    public void setShowBadge(final boolean showBadge) {
        // Unchanged values return early, skipping a redundant visibility change.
        if (this.showBadge == showBadge) {
            return;
        }

        this.showBadge = showBadge;
        badge.setVisibility(showBadge ? VISIBLE : GONE);
    }
}
