/*
 * An animation easing curve. Mode 0 raises the input to the fifth power, easing in; any other mode
 * mirrors it as (input - 1)^5 + 1, easing out. At 0.5 they give 0.03125 and 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticInterpolator implements Interpolator {
    public final int mode;

    public QuinticInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public final float getInterpolation(float input) {
        switch (this.mode) {
            case 0:
                return input * input * input * input * input;
            default:
                float shifted = input - 1.0f;
                return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
        }
    }
}
