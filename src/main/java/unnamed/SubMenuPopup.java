/*
 * A menu popup with two modes: mode 0 shows a submenu entry, mode 1 wraps a MenuBuilder and is
 * tracked as the host's overflow popup. Both pass the host's presenter callback to the popup, and
 * dismissing clears the host's matching reference.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import android.content.Context;
import android.view.View;

import com.ralsarex.coachboard.R;

/**
 * Presents a menu as a small, simple popup anchored to another view.
 */
public final class SubMenuPopup extends MenuPopup {
    public final PopupMenuHost owner;
    public final int mode;

    public SubMenuPopup(PopupMenuHost owner, Context context, MenuEntry subMenu, View anchorView) {
        super(R.attr.actionOverflowMenuStyle, 0, subMenu, context, anchorView, false);
        mode = 0;
        this.owner = owner;

        // When bit 0x20 of the item's flags is clear, the popup is re-anchored to the host's
        // overflow button, or to its menu view if there is no button.
        if ((subMenu.item.flags & 0x20) != 32) {
            View parentAnchor = owner.overflowButton;
            this.anchorView = (parentAnchor != null) ? parentAnchor : (View) owner.menuView;
        }

        // The callback is stored in presenterCallback and also pushed to an existing popup window;
        // when none exists yet only the field is set.
        PopupPresenterCallback callback = (PopupPresenterCallback) (presenterCallback = owner.popupPresenterCallback);
        PopupMenuWindow popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    public SubMenuPopup(PopupMenuHost owner, Context context, MenuBuilder menu, View anchorView) {
        super(R.attr.actionOverflowMenuStyle, 0, menu, context, anchorView, true);
        mode = 1;
        this.owner = owner;
        dropDownGravity = 8388613;
        PopupPresenterCallback callback = (PopupPresenterCallback) (presenterCallback = owner.popupPresenterCallback);
        PopupMenuWindow popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override
    public final void dismiss() {
        switch (mode) {
            case 0:
                // Clears the host's reference before dismissing, so the host no longer points at a
                // closed popup.
                owner.subMenuPopup = null;
                super.dismiss();
                return;
            default:
                MenuBuilder menu = owner.menu;
                if (menu != null) {
                    menu.close(true);
                }
                owner.overflowPopup = null;
                super.dismiss();
        }
    }
}
