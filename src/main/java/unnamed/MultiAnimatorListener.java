/*
 * One AnimatorListenerAdapter whose kind number picks behaviour for several unrelated animations.
 * Uses include clearing circular-reveal overlays, hiding scroll-hidden views, toggling
 * MainActivity's pendingSave, tracking running animators, forwarding to an androidx
 * ViewPropertyAnimatorListener, and firing a tooltip's hide listener. target and extra are untyped
 * and cast per kind, so each caller must pass the types its kind expects or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import com.ralsarex.coachboard.ui.MainActivity;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.google.android.material.circularreveal.CircularRevealWidget;

public final class MultiAnimatorListener extends AnimatorListenerAdapter {

    public final Object extra;
    public final Object target;
    public final int kind;

    /**
     * Takes extra before target, the reverse of the three-argument constructor, so switching
     * constructors means swapping those arguments.
     */
    public MultiAnimatorListener(Object extra, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    public MultiAnimatorListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Only kind 5 forwards cancel. Animator still calls onAnimationEnd after a cancel, so kind 5
     * receives onAnimationCancel and then onAnimationEnd.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 5:
                ((ViewPropertyAnimatorListener) this.target).onAnimationCancel((View) this.extra);
                return;
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Object extra = this.extra;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((CircularRevealWidget) target).setCircularRevealOverlayDrawable(null);
                break;
            // Hides the view only when the behaviour is scrolled down (out) and the view is still
            // VISIBLE. The behaviour drops its running animator itself.
            case 1:
                if (((HideBottomViewOnScrollBehavior) extra).isScrolledDown() && ((View) target).getVisibility() == View.VISIBLE) {
                    ((View) target).setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                // Same rule as kind 1, for the behaviour that reports isScrolledOut.
                if (((HideViewOnScrollBehavior) extra).isScrolledOut() && ((View) target).getVisibility() == View.VISIBLE) {
                    ((View) target).setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                // pendingSave is true only while this animation runs: onAnimationStart sets it,
                // and the end clears it after substituteAnimView is hidden and the target view is
                // shown.
                MainActivity activity = (MainActivity) extra;
                activity.substituteAnimView.setVisibility(View.GONE);
                ((View) target).setVisibility(View.VISIBLE);
                activity.pendingSave = false;
                break;
            case 4:
                ((java.util.List) target).remove(animator);
                ((BottomSheetHost) extra).animators.remove(animator);
                break;
            case 5:
                ((ViewPropertyAnimatorListener) target).onAnimationEnd((View) extra);
                break;
            case 6:
                // The wrapped listener sees the end before the tooltip's hide listener runs; that
                // listener is the one set through setListenerHide, such as a
                // MainActivityCallbacks.
                super.onAnimationEnd(animator);
                ((Animator.AnimatorListener) target).onAnimationEnd(animator);
                DismissListener listener = ((TooltipView) extra).listenerHide;
                if (listener != null) {
                    listener.onHide();
                }
                break;
            default:
                Callback callback = (Callback) target;
                // Forces the fraction to 1.0 so the callback's animation reads as complete before
                // the end is dispatched.
                callback.animation.setFraction(1.0F);
                TooltipUtil.dispatchEnd((View) extra, callback);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((CircularRevealWidget) target).setCircularRevealOverlayDrawable((Drawable) this.extra);
                return;
            case 3:
                MainActivity activity = (MainActivity) this.extra;
                activity.pendingSave = true;
                return;
            case 4:
                ((BottomSheetHost) this.extra).animators.add(animator);
                return;
            case 5:
                ((ViewPropertyAnimatorListener) target).onAnimationStart((View) this.extra);
                return;
            default:
                super.onAnimationStart(animator);
        }
    }
}
