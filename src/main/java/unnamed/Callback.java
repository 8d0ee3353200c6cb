package unnamed;

import androidx.core.view.WindowInsetsAnimationCompat;

/**
 * A window insets animation with the callback that follows it. MultiAnimatorListener's default
 * kind completes the animation (fraction 1) and hands it to TooltipUtil.dispatchEnd when the
 * animator ends.
 */
public final class Callback {
    public final WindowInsetsAnimationCompat animation;
    public final WindowInsetsAnimationCompat.Callback listener;

    public Callback(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.Callback listener) {
        this.animation = animation;
        this.listener = listener;
    }
}
