/*
 * Waits for a view's next draw pass, removes itself so it runs only once, and then asks the
 * BoardViewModel to open its pending conversation. Returning true lets that draw proceed.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Opens the messenger's pending conversation once its view is about to be drawn. */
public final class PreDrawAction implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final BoardViewModel fragment;
    public final View view;

    public PreDrawAction(int kind, BoardViewModel fragment, View view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        BoardViewModel.openPendingConversation(this.fragment);
        return true;
    }
}
