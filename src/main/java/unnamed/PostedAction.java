package unnamed;

import android.view.View;

/**
 * Work posted to run later; kind 21 scrolls the formations' group tab into view after layout,
 * kinds 5 and 9 are described in run().
 */
public final class PostedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object view;

    public PostedAction(int kind, Object target, Object view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void run() {
        // Kind 5 hides a loading panel's view (ProfileManager.hideLoading); kind 9 passes a
        // cancelled result on to the work submitted for it (ProfileManager.onConnected).
        if (kind == 5) {
            ((View) view).setVisibility(View.GONE);
            return;
        }
        if (kind == 9) {
            if (((AbstractResult) target).future.isCancelled()) {
                ((java.util.concurrent.Future) view).cancel(true);
            }
            return;
        }
        TacticsListFragment fragment = (TacticsListFragment) target;
        View tab = (View) view;
        if (fragment.formationGroupScroll != null) {
            int left = tab.getLeft() - (fragment.formationGroupScroll.getWidth() - tab.getWidth()) / 2;
            fragment.formationGroupScroll.smoothScrollTo(Math.max(0, left), 0);
        }
    }
}
