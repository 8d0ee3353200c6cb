/*
 * Action-bar implementation that drives a Toolbar through a ToolbarWrapper. It manages the title,
 * the display-option bits, menu creation and keyboard shortcuts. Menu refreshes are coalesced by
 * removing and re-posting one runnable on the toolbar, and menu callbacks are attached lazily on
 * first use through getOrCreateMenu. Window focus changes are tracked so that a change can be
 * checked against the pending item list.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBarWrapper extends FullScreenCallback {
    /**
     * Set once getOrCreateMenu has installed the menu callbacks on the toolbar, so they are not
     * installed again.
     */
    public boolean menuCreated;
    /**
     * If this list is non-empty when focus changes, l() throws.
     */
    public final ArrayList pendingMenuItems = new ArrayList();
    /**
     * Posted by t() and removed by B(), so at most one refresh is queued at any time.
     */
    public final Dispatcher menuRefreshRunnable = new Dispatcher(this, 1);
    public final MenuItemModel optionsMenuCallback;
    public final ToolbarWrapper toolbarWrapper;
    public final Window.Callback windowCallback;
    /**
     * The last focus value passed to l(); only a change triggers the list check.
     */
    public boolean windowFocused;

    public ToolbarActionBarWrapper(Toolbar toolbar, CharSequence charSequence, da windowCallback) {
        MenuClickListener menuClickListener = new MenuClickListener(this, 20);
        // These getClass() calls reject a null toolbar or window callback before any state is set.
        toolbar.getClass();
        ToolbarWrapper toolbarWrapper = new ToolbarWrapper(toolbar, false);
        this.toolbarWrapper = toolbarWrapper;
        windowCallback.getClass();
        this.windowCallback = windowCallback;
        toolbarWrapper.callback = windowCallback;
        toolbar.setOnMenuItemClickListener(menuClickListener);
        // The initial title applies only if no title has been set explicitly, and the toolbar
        // shows it only when display-option bit 8 is on.
        if (!toolbarWrapper.titleSet) {
            toolbarWrapper.title = charSequence;
            if ((toolbarWrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(charSequence);
                if (toolbarWrapper.titleSet) {
                    ViewCompatStore.p(toolbar.getRootView(), charSequence);
                }
            }
        }
        // Created last, after the wrapper and the listeners are in place.
        this.optionsMenuCallback = new MenuItemModel(this, 14);
    }

    @Override // unnamed.FullScreenCallback
    public final void A() {
    }

    /**
     * Drops any queued refresh so that the runnable does not fire after teardown.
     */
    @Override // unnamed.FullScreenCallback
    public final void B() {
        this.toolbarWrapper.toolbar.removeCallbacks(this.menuRefreshRunnable);
    }

    /**
     * Uses qwerty shortcut mode unless the device's keyboard type is 1 (numeric), then lets the
     * menu match the key. Without a menu it returns false.
     */
    @Override // unnamed.FullScreenCallback
    public final boolean C(int i, KeyEvent keyEvent) {
        Menu orCreateMenu = getOrCreateMenu();
        if (orCreateMenu != null) {
            orCreateMenu.setQwertyMode(KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() != 1);
            return orCreateMenu.performShortcut(i, keyEvent, 0);
        }
        return false;
    }

    /**
     * Key action 1 is ACTION_UP, so E() runs once on release. Returning true consumes both the
     * press and the release.
     */
    @Override // unnamed.FullScreenCallback
    public final boolean D(KeyEvent keyEvent) {
        if (keyEvent.getAction() == 1) {
            E();
        }
        return true;
    }

    @Override // unnamed.FullScreenCallback
    public final boolean E() {
        return this.toolbarWrapper.toolbar.v();
    }

    @Override // unnamed.FullScreenCallback
    public final void G(boolean z) {
    }

    /**
     * Clears bit 4 with the mask -5 and sets it again only when z is true. Starting from 10, z
     * true gives 14; starting from 14, z false gives 10.
     */
    @Override // unnamed.FullScreenCallback
    public final void H(boolean z) {
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        toolbarWrapper.setDisplayOptions((toolbarWrapper.displayOptions & (-5)) | (z ? 4 : 0));
    }

    @Override // unnamed.FullScreenCallback
    public final void I() {
    }

    @Override // unnamed.FullScreenCallback
    public final void L(boolean z) {
    }

    /**
     * Resource id 0 clears the title to null. Setting titleSet makes later N calls ignore their
     * titles.
     */
    @Override // unnamed.FullScreenCallback
    public final void M(int i) {
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        CharSequence text = i != 0 ? toolbarWrapper.toolbar.getContext().getText(i) : null;
        toolbarWrapper.titleSet = true;
        Toolbar toolbar = toolbarWrapper.toolbar;
        toolbarWrapper.title = text;
        if ((toolbarWrapper.displayOptions & 8) != 0) {
            toolbar.setTitle(text);
            if (toolbarWrapper.titleSet) {
                ViewCompatStore.p(toolbar.getRootView(), text);
            }
        }
    }

    /**
     * Has no effect once M has set a title explicitly.
     */
    @Override // unnamed.FullScreenCallback
    public final void N(CharSequence title) {
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        if (!toolbarWrapper.titleSet) {
            Toolbar toolbar = toolbarWrapper.toolbar;
            toolbarWrapper.title = title;
            if ((toolbarWrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(title);
                if (toolbarWrapper.titleSet) {
                    ViewCompatStore.p(toolbar.getRootView(), title);
                }
            }
        }
    }

    /**
     * Returns true only when the toolbar has an ActionMenuView with a non-null popupMenuHost whose
     * f() returns true.
     */
    @Override // unnamed.FullScreenCallback
    public final boolean g() {
        ActionMenuView actionMenuView = this.toolbarWrapper.toolbar.a;
        if (actionMenuView != null) {
            PopupMenuHost popupMenuHost = actionMenuView.T;
            if (popupMenuHost != null && popupMenuHost.f()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collapses the toolbar's expanded action view if one exists, and returns true only when there
     * was an item to collapse.
     */
    @Override // unnamed.FullScreenCallback
    public final boolean h() {
        ExpandedMenu expandedMenu = this.toolbarWrapper.toolbar.p0;
        if (expandedMenu != null) {
            CollapsibleMenuItem item = expandedMenu.item;
            if (item != null) {
                if (expandedMenu == null) {
                    item = null;
                }
                if (item != null) {
                    item.collapseActionView();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On first use, installs the presenter and menu callbacks on the toolbar, and also on its
     * ActionMenuView if it already exists. The callbacks go in before getMenu so the menu it
     * returns uses them.
     */
    public final Menu getOrCreateMenu() {
        if (!this.menuCreated) {
            PresenterCallback presenterCallback = new PresenterCallback(this, 9, false);
            ClipHolder clipHolder = new ClipHolder(this, 19);
            Toolbar toolbar = this.toolbarWrapper.toolbar;
            toolbar.q0 = presenterCallback;
            toolbar.r0 = clipHolder;
            ActionMenuView actionMenuView = toolbar.a;
            if (actionMenuView != null) {
                actionMenuView.U = presenterCallback;
                actionMenuView.V = clipHolder;
            }
            this.menuCreated = true;
        }
        return this.toolbarWrapper.toolbar.getMenu();
    }

    /**
     * Acts only when focus actually changes, so repeated calls with the same value do nothing.
     */
    @Override // unnamed.FullScreenCallback
    public final void l(boolean z) {
        if (z != this.windowFocused) {
            this.windowFocused = z;
            ArrayList arrayList = this.pendingMenuItems;
            if (arrayList.size() > 0) {
                throw p72.j(0, arrayList);
            }
        }
    }

    @Override // unnamed.FullScreenCallback
    public final int q() {
        return this.toolbarWrapper.displayOptions;
    }

    @Override // unnamed.FullScreenCallback
    public final Context r() {
        return this.toolbarWrapper.toolbar.getContext();
    }

    /**
     * Removing before posting means that several invalidations within one frame run the refresh
     * only once, on the next animation frame. It always returns true.
     */
    @Override // unnamed.FullScreenCallback
    public final boolean t() {
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        View toolbarView = toolbarWrapper.toolbar;
        Dispatcher dispatcher = this.menuRefreshRunnable;
        toolbarView.removeCallbacks(dispatcher);
        View toolbarView2 = toolbarWrapper.toolbar;
        WeakHashMap weakHashMap = ViewCompatStore.tags;
        toolbarView2.postOnAnimation(dispatcher);
        return true;
    }
}
