/*
 * Default 400 ms alpha fades for TooltipView, run through the view's property animator with the
 * caller's listener.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Fade-in and fade-out of a tooltip view.
 */
public class TooltipAnimation {
    public long duration;

    public TooltipAnimation() {
        this.duration = 400L;
    }

    public void animateEnter(View view, Animator.AnimatorListener listener) {
        // Starting from 0 makes the fade-in begin transparent whatever alpha the view had before.
        view.setAlpha(0.0F);
        view.animate().alpha(1.0F).setDuration(duration).setListener(listener);
    }

    public void animateExit(View view, Animator.AnimatorListener listener) {
        view.animate().alpha(0.0F).setDuration(duration).setListener(listener);
    }
}
