package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ends one side of a change animation: kind 0 the old holder fading out, kind 1 the new holder
 * coming in. At the end the view is put back, the animator is told and the host checks whether
 * all animations are done.
 */
public final class ChangeAnimationListener extends AnimatorListenerAdapter {
    public final AnimatorHost host;
    public final ChangeRecord change;
    public final ViewPropertyAnimator animation;
    public final View view;
    public final int kind;

    public ChangeAnimationListener(AnimatorHost host, ChangeRecord change, ViewPropertyAnimator animation, View view, int kind) {
        this.host = host;
        this.change = change;
        this.animation = animation;
        this.view = view;
        this.kind = kind;
    }

    private RecyclerView.ViewHolder holder() {
        return this.kind == 0 ? this.change.oldHolder : this.change.newHolder;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.host.dispatchChangeStarting(holder(), this.kind == 0);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animation.setListener(null);
        this.view.setAlpha(1f);
        this.view.setTranslationX(0f);
        this.view.setTranslationY(0f);
        this.host.dispatchChangeFinished(holder(), this.kind == 0);
        this.host.pendingAnimators.remove(holder());
        this.host.dispatchFinishedWhenDone();
    }
}
