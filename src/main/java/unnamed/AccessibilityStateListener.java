/*
 * Hides the owner's icon from accessibility while touch exploration is on, and restores it when it
 * is off, but only when the owner's text view exists and has input type 0.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class AccessibilityStateListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AccessibilityHost owner;

    public AccessibilityStateListener(AccessibilityHost pushNotification) {
        this.owner=pushNotification;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        AccessibilityHost pushNotification = this.owner;
        TextView editText = pushNotification.textView;
        if (editText != null && editText.getInputType() == 0) {
            // View constant 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is
            // IMPORTANT_FOR_ACCESSIBILITY_YES.
            pushNotification.iconView.setImportantForAccessibility(enabled ? 2 : 1);
        }
    }
}
