/*
 * Finishes one side of a change animation. When the animation ends it detaches itself, resets the
 * view's alpha to 1 and translations to 0, reports the change as finished, and removes the holder
 * from the host's pending animators. It then asks the host to dispatch completion once everything
 * is done. Kind 0 handles the old holder and reports true; any other kind handles the new holder
 * and reports false.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewPropertyAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorHost adapter;
    public final ChangeRecord holder;
    public final ViewPropertyAnimator animator;

    public final View view;
    public final int kind;

    public ViewPropertyAnimatorListener(AnimatorHost itemAnimator, ChangeRecord changePair, ViewPropertyAnimator viewPropertyAnimator, View view, int kind) {
        this.kind = kind;
        this.adapter = itemAnimator;
        this.holder = changePair;
        this.animator = viewPropertyAnimator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0: {
                // A ViewPropertyAnimator belongs to its view and is reused, so the listener is
                // cleared to keep later animations on this view from calling back here.
                this.animator.setListener(null);
                // Resets the properties the animation changed, so the view is not left faded or
                // offset.
                this.view.setAlpha(1.0f);
                this.view.setTranslationX(0.0f);
                this.view.setTranslationY(0.0f);
                this.adapter.dispatchChangeFinished(this.holder.oldHolder, true);
                this.adapter.pendingAnimators.remove(this.holder.oldHolder);
                // Called after the removal, so the pending list no longer holds this holder when
                // the host checks it.
                this.adapter.dispatchFinishedWhenDone();
                return;
            }
            default: {
                this.animator.setListener(null);
                this.view.setAlpha(1.0f);
                this.view.setTranslationX(0.0f);
                this.view.setTranslationY(0.0f);
                this.adapter.dispatchChangeFinished(this.holder.newHolder, false);
                this.adapter.pendingAnimators.remove(this.holder.newHolder);
                this.adapter.dispatchFinishedWhenDone();
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Both branches only call getClass on the host, so starting the animation has no visible
        // effect.
        switch (this.kind) {
            case 0: {
                this.adapter.getClass();
                return;
            }
        }
        this.adapter.getClass();
    }
}
