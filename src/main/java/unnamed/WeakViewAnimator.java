/*
 * Drives a View's property animator through a WeakReference, so holding this object does not keep
 * the view alive. Each method looks up the view first and does nothing once it has been collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class WeakViewAnimator {

    public final WeakReference reference;

    public WeakViewAnimator(View view) {
        this.reference = new WeakReference(view);
    }

    public final void cancelAnimation() {
        View view = (View) this.reference.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setAlpha(float alpha) {
        View view = (View) this.reference.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
    }

    public final void setDuration2(long duration) {
        View view = (View) this.reference.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public final void setListener2(androidx.core.view.ViewPropertyAnimatorListener listener) {
        View wrapper = (View) this.reference.get();
        if (wrapper != null) {
            if (listener != null) {
                // Wraps the listener as a kind 5 MultiAnimatorListener with the view as its extra,
                // so start, end and cancel reach the androidx listener with that view.
                wrapper.animate().setListener(new MultiAnimatorListener(5, listener, wrapper));
            } else {
                // A null listener clears any listener set earlier on the view's animator.
                wrapper.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float translationY) {
        View view = (View) this.reference.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
    }
}
