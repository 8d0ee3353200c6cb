/*
 * Supplies accessibility behaviour for several unrelated widgets from one delegate. The type code
 * given at construction picks the behaviour, and the wrapped object is cast to the matching widget
 * class. Codes 0 and 1 add and handle a dismiss action, 2 mirrors a checkable button's state, and
 * 3 reports a button's position within its group. In node setup, 4 and any other code describe a
 * ViewPager as a scrollable list of pages. Each callback is a switch on type, so the type and the
 * wrapped object's class must agree or the casts fail.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.internal.CheckableImageButton;

public final class AccessibilityDelegateAdapter extends AccessibilityDelegateCompat {
    /**
     * Selects the branch in every callback and stays fixed for the delegate's life.
     */
    public final int type;
    /**
     * Target widget or controller; its runtime class must match the type code.
     */
    public final Object wrapped;

    public AccessibilityDelegateAdapter(Object wrapped, int type) {
        this.type = type;
        this.wrapped = wrapped;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        switch (this.type) {
            case 0:
                // Each case first lets the inherited field a fill in the defaults, then adds its
                // own state on top.
                this.a.onInitializeAccessibilityNodeInfo(host, info.info);
                // 1048576 is the framework's dismiss action id, paired with setDismissable so the
                // node is announced as dismissable.
                info.addAction(1048576);
                info.info.setDismissable(true);
                return;
            case 1:
                this.a.onInitializeAccessibilityNodeInfo(host, info.info);
                // The dismiss action is offered only while the controller allows it; otherwise the
                // node is marked not dismissable and no action is added.
                if (((SwipeController) this.wrapped).dismissable) {
                    info.addAction(1048576);
                    info.info.setDismissable(true);
                    return;
                } else {
                    info.info.setDismissable(false);
                    return;
                }
            case 2:
                this.a.onInitializeAccessibilityNodeInfo(host, info.info);
                CheckableImageButton checkableImageButton = (CheckableImageButton) this.wrapped;
                // Copies the button's e and d values as the checkable and checked states.
                info.info.setCheckable(checkableImageButton.e);
                info.info.setChecked(checkableImageButton.d);
                return;
            case 3:
                this.a.onInitializeAccessibilityNodeInfo(host, info.info);
                ToggleGroup toggleGroup = (ToggleGroup) this.wrapped;
                int i = ToggleGroup.childLimit;
                // Stays -1 if the host is not a MaterialButton or is not found among the group's
                // children.
                int i2 = -1;
                if (host instanceof MaterialButton) {
                    // position among the visible buttons of the group
                    int i3 = 0;
                    int i4 = 0;
                    // Counts the visible MaterialButton siblings before the host; children
                    // [button, gone button, host] give i2 = 1, because the gone one is skipped.
                    while (true) {
                        if (i4 >= toggleGroup.getChildCount()) {
                            break;
                        }
                        if (toggleGroup.getChildAt(i4) == host) {
                            i2 = i3;
                            break;
                        }
                        if ((toggleGroup.getChildAt(i4) instanceof MaterialButton) && toggleGroup.getChildAt(i4).getVisibility() != View.GONE) {
                            i3++;
                        }
                        i4++;
                    }
                }
                // The computed position i2 is passed along with the button's V value to build the
                // collection item info.
                info.setCollectionItemInfo(DataHolder.obtainCollectionItem(((MaterialButton) host).V, 0, 1, i2, 1));
                return;
            default:
                this.a.onInitializeAccessibilityNodeInfo(host, info.info);
                info.setClassName(ViewPager.class.getName());
                ViewPager viewPager = (ViewPager) this.wrapped;
                PagerAdapter pagerAdapter = viewPager.e;
                boolean z = false;
                // Scrollable only with more than one page; a null adapter or a single page gives
                // false.
                if (pagerAdapter != null && ((PagesAdapter) pagerAdapter).pages.size() > 1) {
                    z = true;
                }
                info.setScrollable(z);
                // 4096 and 8192 are the framework's scroll-forward and scroll-backward action ids,
                // offered only in directions the pager can still move.
                if (viewPager.canScrollHorizontally(1)) {
                    info.addAction(4096);
                }
                if (viewPager.canScrollHorizontally(-1)) {
                    info.addAction(8192);
                    return;
                }
                return;
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.type) {
            case 2:
                // Reports the same checked state d that the node info uses.
                super.onInitializeAccessibilityEvent(host, event);
                event.setChecked(((CheckableImageButton) this.wrapped).d);
                return;
            case 4:
                ViewPager viewPager = (ViewPager) this.wrapped;
                super.onInitializeAccessibilityEvent(host, event);
                event.setClassName(ViewPager.class.getName());
                PagerAdapter pagerAdapter = viewPager.e;
                boolean z = false;
                if (pagerAdapter != null && ((PagesAdapter) pagerAdapter).pages.size() > 1) {
                    z = true;
                }
                event.setScrollable(z);
                // A scroll event (type 4096) carries the page count and the current page f as both
                // its from and to index; without an adapter none of these are set.
                if (event.getEventType() == 4096) {
                    PagerAdapter pagerAdapter2 = viewPager.e;
                    if (pagerAdapter2 != null) {
                        event.setItemCount(((PagesAdapter) pagerAdapter2).pages.size());
                        event.setFromIndex(viewPager.f);
                        event.setToIndex(viewPager.f);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        boolean z = true;
        switch (this.type) {
            case 0:
                // Dismiss calls handleDismiss with 3; every other action goes to the default
                // handling.
                if (action == 1048576) {
                    ((BehaviorCallback) ((BehaviorHolder) this.wrapped)).handleDismiss(3);
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case 1:
                if (action == 1048576) {
                    SwipeController swipeController = (SwipeController) this.wrapped;
                    // Dismiss is consumed only when allowed; otherwise the action falls through to
                    // super.
                    if (swipeController.dismissable) {
                        swipeController.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(host, action, args);
            case 4:
                ViewPager viewPager = (ViewPager) this.wrapped;
                // The inherited handling is tried first, and the pager moves only if it refuses.
                // With current page f = 2, a forward action and room to scroll, the pager moves to
                // page 3 and returns true.
                if (!super.performAccessibilityAction(host, action, args)) {
                    if (action != 4096) {
                        if (action == 8192 && viewPager.canScrollHorizontally(-1)) {
                            viewPager.setCurrentItem(viewPager.f - 1);
                            return true;
                        }
                        // Backward movement is impossible or the action is unknown, so the action
                        // is reported as not handled.
                        z = false;
                    } else {
                        if (viewPager.canScrollHorizontally(1)) {
                            viewPager.setCurrentItem(viewPager.f + 1);
                            return true;
                        }
                        z = false;
                    }
                }
                return z;
            default:
                return super.performAccessibilityAction(host, action, args);
        }
    }
}
