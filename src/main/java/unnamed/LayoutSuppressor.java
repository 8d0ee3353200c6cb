/*
 * Static helper that turns layout suppression on or off for a view group.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class LayoutSuppressor {
    public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }
}
