/*
 * Menu click handler that passes the action to its fragment's openExport; kind is stored but does
 * not change what a click does.
 */
package unnamed;

import android.view.MenuItem;

/** The preview's PDF action: opens the export of the session. */
public final class ExportMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final TrainingSessionFragment fragment;
    public final int kind;

    public ExportMenuClickListener(TrainingSessionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.fragment.openExport();
        // True marks the click as handled.
        return true;
    }
}
