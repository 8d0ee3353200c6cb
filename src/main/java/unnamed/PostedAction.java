package unnamed;

import android.view.View;

/** Work posted to run after layout; kind 21 scrolls the formations' group tab into view. */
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
        TacticsListFragment fragment = (TacticsListFragment) target;
        View tab = (View) view;
        if (fragment.formationGroupScroll != null) {
            int left = tab.getLeft() - (fragment.formationGroupScroll.getWidth() - tab.getWidth()) / 2;
            fragment.formationGroupScroll.smoothScrollTo(Math.max(0, left), 0);
        }
    }
}
