package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A deferred action chosen by kind. Kind 29 shows the owner's tooltip (its secondary) next to its
 * anchor view (its primary) in the given decor view.
 */
public final class DispatchAction implements Runnable {
    public final ProfileManager owner;
    public final ViewGroup decorView;
    public final boolean flag;
    public final int kind;

    public DispatchAction(ProfileManager owner, ViewGroup decorView, boolean flag, int kind) {
        this.owner = owner;
        this.decorView = decorView;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29:
                ((TooltipView) owner.secondary).show((View) owner.primary, decorView);
                return;
            default:
                throw new IllegalStateException("Unknown action kind " + kind);
        }
    }
}
