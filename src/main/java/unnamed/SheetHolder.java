package unnamed;

import android.view.View;

/**
 * Holds a sheet view and the controller refreshed once the sheet is closed (ViewClickHandler
 * kind 13 hides the sheet, then refreshes its controller). DEFAULT is the sheet's default state.
 */
public class SheetHolder {
    public static final Object DEFAULT = new Object();

    public View sheet;
    public ScheduledRefresher sheetController;

    /** Hides the sheet view. */
    public void hide() {
        if (sheet != null) {
            sheet.setVisibility(View.GONE);
        }
    }
}
