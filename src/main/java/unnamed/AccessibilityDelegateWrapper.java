/*
 * Routes accessibility callbacks for a view to a per-view delegate stored in a weakly keyed map.
 * When a view has no entry, the call falls back to the inherited behaviour or the default
 * delegate. Node-info setup and action handling also check the RecyclerView held by the holder. If
 * N() is true or there is no layout manager, they skip the layout manager and the per-view
 * delegates. Otherwise the layout manager fills the node info through b0 before the per-view or
 * default delegate adds to it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class AccessibilityDelegateWrapper extends AccessibilityDelegateBase {
    /**
     * Raw map from View to AccessibilityDelegateBase. Every lookup casts the value, so storing any
     * other type fails with ClassCastException on the next callback for that view. Weak keys let
     * detached views be collected without explicit removal.
     */
    public final WeakHashMap delegatesByView = new WeakHashMap();
    /**
     * Its RecyclerView's state decides whether node info and actions involve the layout manager
     * and the per-view delegates.
     */
    public final RecyclerAccessibilityDelegate recyclerHolder;

    public AccessibilityDelegateWrapper(RecyclerAccessibilityDelegate holder) {
        this.recyclerHolder = holder;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // A null lookup only means the view has no own delegate; it is not an error.
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(view);
        if (delegate != null) {
            return delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }
        return this.defaultDelegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final NodeProviderWrapper getAccessibilityNodeProvider(View view) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(view);
        if (delegate != null) {
            return delegate.getAccessibilityNodeProvider(view);
        }
        return super.getAccessibilityNodeProvider(view);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(view);
        if (delegate != null) {
            delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfoWrapper) {
        RecyclerAccessibilityDelegate holder = this.recyclerHolder;
        RecyclerView recyclerView = holder.recyclerView;
        // Both conditions must hold before the layout manager contributes. A RecyclerView
        // reporting N(), or one without a layout manager, gets only the default delegate's node
        // info.
        if (!recyclerView.N() && recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().b0(view, nodeInfoWrapper);
            AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(view);
            if (delegate != null) {
                delegate.onInitializeAccessibilityNodeInfo(view, nodeInfoWrapper);
                return;
            } else {
                // The default delegate receives the unwrapped nodeInfo, while a per-view delegate
                // receives the wrapper itself.
                this.defaultDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoWrapper.nodeInfo);
                return;
            }
        }
        this.defaultDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoWrapper.nodeInfo);
    }

    @Override
    public final void sendAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(view);
        if (delegate != null) {
            delegate.sendAccessibilityEvent(view, accessibilityEvent);
        } else {
            super.sendAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        // The lookup uses the parent viewGroup, not the child view that raised the event.
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(viewGroup);
        if (delegate != null) {
            return delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
        }
        return this.defaultDelegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        boolean performAccessibilityAction;
        RecyclerAccessibilityDelegate holder = this.recyclerHolder;
        RecyclerView recyclerView = holder.recyclerView;
        // In this state the action goes straight to the inherited handling, bypassing any per-view
        // delegate.
        if (recyclerView.N() || recyclerView.getLayoutManager() == null) {
            performAccessibilityAction = super.performAccessibilityAction(view, i, bundle);
        } else {
            AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(view);
            if (delegate != null) {
                // If a per-view delegate returns false, super is not tried; the method then
                // returns false.
                if (delegate.performAccessibilityAction(view, i, bundle)) {
                    return true;
                }
            } else if (super.performAccessibilityAction(view, i, bundle)) {
                return true;
            }
            ItemRecycler itemRecycler = recyclerView.getLayoutManager().b.c;
            performAccessibilityAction = false;
        }
        return performAccessibilityAction;
    }

    @Override
    public final void onAccessibilityEventType(View view, int i) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(view);
        if (delegate != null) {
            delegate.onAccessibilityEventType(view, i);
        } else {
            super.onAccessibilityEventType(view, i);
        }
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateBase delegate = (AccessibilityDelegateBase) this.delegatesByView.get(view);
        if (delegate != null) {
            delegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
        } else {
            super.sendAccessibilityEventUnchecked(view, accessibilityEvent);
        }
    }
}
