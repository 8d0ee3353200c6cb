package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A deferred action chosen by kind. Kind 29 shows the owner's tooltip (its secondary) next to its
 * anchor view (its primary) in the given decor view. Kind 0 tells a SpanCallback (callback) that
 * its traced span (target) is done.
 */
public final class DispatchAction implements Runnable {
    public final ProfileManager owner;
    public final ViewGroup decorView;
    public final boolean flag;
    public final int kind;
    public final Object target;
    public final Object callback;

    public DispatchAction(ProfileManager owner, ViewGroup decorView, boolean flag, int kind) {
        this.owner = owner;
        this.decorView = decorView;
        this.flag = flag;
        this.kind = kind;
        this.target = null;
        this.callback = null;
    }

    public DispatchAction(int kind, Object target, Object callback) {
        this.owner = null;
        this.decorView = null;
        this.flag = false;
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((SpanCallback) callback).onSpanDone((TraceSpan) target);
                return;
            case 29:
                ((TooltipView) owner.secondary).show((View) owner.primary, decorView);
                return;
            default:
                throw new IllegalStateException("Unknown action kind " + kind);
        }
    }
}
