package unnamed;

import android.os.Handler;
import android.widget.PopupWindow;

/**
 * A list popup as its touch listener (MultiModeTouchListener mode 0) sees it: the popup window,
 * the handler and the runnable that resizes the popup, posted while a press inside it lasts.
 */
public final class ListPopupHost {
    public final PopupWindow popup;
    public final Handler handler;
    public final Runnable resizeRunnable;

    public ListPopupHost(PopupWindow popup, Handler handler, Runnable resizeRunnable) {
        this.popup = popup;
        this.handler = handler;
        this.resizeRunnable = resizeRunnable;
    }
}
