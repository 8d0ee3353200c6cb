/*
 * Listens for a ListPopupWindow closing and detaches a global layout listener from the anchor
 * view's tree observer, so layout passes stop reaching it once the popup is gone.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ListPopupWindow owner;
    public final GlobalLayoutDispatcher layoutListener;

    public PopupDismissListener(ListPopupWindow popupController, GlobalLayoutDispatcher globalLayoutDispatcher) {
        this.owner = popupController;
        this.layoutListener = globalLayoutDispatcher;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ListPopupWindow popupController = this.owner;
        ViewTreeObserver viewTreeObserver = popupController.getAnchorView().getViewTreeObserver();
        if (viewTreeObserver != null) {
            // removeGlobalOnLayoutListener is the older, deprecated name of
            // ViewTreeObserver.removeOnGlobalLayoutListener and behaves the same.
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
