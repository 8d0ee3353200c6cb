/*
 * A RelativeLayout for line options. Both constructors run initAttributes, which obtains and
 * releases the LineOptions styleable attributes.
 */
package com.ralsarex.coachboard.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralsarex.coachboard.R;

public class LineOptionsView extends RelativeLayout {

	public LineOptionsView(Context context) {
		super(context);

		// A view built in code has no attribute set, so null is passed and only theme defaults
		// apply.
		initAttributes(null, 0);
	}

	public LineOptionsView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initAttributes(attrs, 0);
	}

	private void initAttributes(AttributeSet attributeSet, int defaultStyle) {
		// No attributes are read yet; the array is only obtained and released.
		final TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.LineOptions, defaultStyle, 0);

		// Recycling returns the array to the shared pool and must follow every
		// obtainStyledAttributes call.
		typedArray.recycle();
	}
}
