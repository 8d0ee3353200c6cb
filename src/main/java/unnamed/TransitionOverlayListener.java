/*
 * Keeps overlayView in sceneRoot's overlay while an animation runs, reacting to both animator
 * callbacks and sm3 transition callbacks. While the view is shown, it is also stored on tagHolder
 * under save_overlay_view. removeOverlay clears that tag, takes the view out and resets
 * overlayAdded, and f checks that flag so a second removal is skipped.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralsarex.coachboard.R;

public final class TransitionOverlayListener extends AnimatorListenerAdapter implements sm3 {

    public final yw0 transitionSet;
    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View tagHolder;
    public boolean overlayAdded;

    public TransitionOverlayListener(yw0 transitionSet, ViewGroup sceneRoot, View overlayView, View tagHolder) {
        // Starts true because the view is taken to be in the overlay already when the listener is
        // built.
        this.overlayAdded = true;
        this.transitionSet = transitionSet;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.tagHolder = tagHolder;
    }

    @Override
    public final void onAnimationPause(Animator animation) {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onAnimationResume(Animator animation) {
        // If the view has gained another parent in the meantime, it is not re-added;
        // transitionSet.c() is called instead.
        if (this.overlayView.getParent() == null) {
            this.sceneRoot.getOverlay().add(this.overlayView);
        } else {
            this.transitionSet.c();
        }

    }

    @Override
    public final void onAnimationStart(Animator animation, boolean isReverse) {
        // Only a reversed start re-adds the view and its tag, matching how only a forward end
        // removes them.
        if (isReverse) {
            this.tagHolder.setTag(R.id.save_overlay_view, this.overlayView);
            this.sceneRoot.getOverlay().add(this.overlayView);
            this.overlayAdded = true;
        }

    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        if (!isReverse) {
            this.removeOverlay();
        }

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.removeOverlay();
    }

    public final void removeOverlay() {
        this.tagHolder.setTag(R.id.save_overlay_view, (Object) null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.overlayAdded = false;
    }

    @Override
    public final void a(vm3 transition) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(vm3 transition) {
        // Passes this listener to the transition's z method.
        transition.z(this);
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f(vm3 transition) {
        if (this.overlayAdded) {
            this.removeOverlay();
        }

    }
}
