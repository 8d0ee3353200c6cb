/*
 * Layout params for children of a LinearLayout, with three more per-child fields: an animation
 * spec, an index and an interpolator. Each constructor only passes its arguments to the
 * LinearLayout.LayoutParams constructor, so the extra fields start as null or 0 until a caller
 * sets them.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class AnimatedLayoutParams extends LinearLayout.LayoutParams {
    public TacticsRepository animationSpec;
    public int index;
    public Interpolator interpolator;

    public AnimatedLayoutParams(int width, int height) {
        super(width, height);
    }

    public AnimatedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public AnimatedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public AnimatedLayoutParams(LinearLayout.LayoutParams source) {
        super(source);
    }
}
