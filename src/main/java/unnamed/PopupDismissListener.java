package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupController owner;
    public final GlobalLayoutDispatcher layoutListener;

    public PopupDismissListener(PopupController popupController, GlobalLayoutDispatcher globalLayoutDispatcher) {
        this.owner = popupController;
        this.layoutListener = globalLayoutDispatcher;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        PopupController popupController = this.owner;
        ViewTreeObserver viewTreeObserver = popupController.anchorView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
