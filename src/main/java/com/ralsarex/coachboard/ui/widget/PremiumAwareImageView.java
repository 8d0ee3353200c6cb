/*
 * Shows an option icon with a lock icon inflated from layout_line_option, where the lock is
 * visible only while premium is true. The attribute constructor reads the premium flag and the
 * icon from the LineOptions attributes; the context-only constructor inflates nothing, so its icon
 * fields stay null.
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


public class PremiumAwareImageView extends ConstraintLayout {

  public ImageView lineOptionIcon, lockIcon;
  public boolean premium = false;

  public PremiumAwareImageView(Context context) {
    super(context);
  }

  public PremiumAwareImageView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // inflate xml layout
    LayoutInflater inflater = (LayoutInflater)
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View parent = inflater.inflate(R.layout.layout_line_option, this, true);
    lockIcon = parent.findViewById(R.id.ivLockIcon);
    lineOptionIcon = parent.findViewById(R.id.ivLineOptionIcon);

    // read xml attributes
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineOptions);
    // premium flag and icon resource
    premium = typedArray.getBoolean(1, false);
    lineOptionIcon.setImageResource(
        typedArray.getResourceId(0, R.drawable.quit));
    lockIcon.setVisibility(premium ? VISIBLE : GONE);

    // The TypedArray is recycled only after both values have been read.
    typedArray.recycle();
  }

  /**
   * Toggles the lock with GONE rather than INVISIBLE, so a hidden lock takes no layout space.
   */
  public void setIsPremium(boolean premium) {
    this.premium = premium;
    int visibility = premium ? VISIBLE : GONE;
    lockIcon.setVisibility(visibility);
    invalidate();
  }

  /**
   * Both overloads tint both the option icon and the lock, so the two stay the same color.
   */
  public void setColorFilter(ColorFilter color) {
    lineOptionIcon.setColorFilter(color);
    lockIcon.setColorFilter(color);
  }

  public final void setColorFilter(int color) {
    lineOptionIcon.setColorFilter(color);
    lockIcon.setColorFilter(color);
  }

}
