/*
 * Maps the four sort items to a SortOrder2, sets it on the picker, saves it in preferences, and
 * reloads the picker's plays in that order for the current folder.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ralsarex.coachboard.R;

/** The play picker's sort menu: the chosen order is kept (playbook_sort_mode) and the plays read again. */
public final class PlayMenuListener implements Toolbar.OnMenuItemClickListener {
    public final PlayPickerFragment picker;

    public PlayMenuListener(PlayPickerFragment picker) {
        this.picker = picker;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SortOrder2 order;
        int id = item.getItemId();
        if (id == R.id.sort_name_asc) {
            order = SortOrder2.NAME_ASC;
        } else if (id == R.id.sort_name_desc) {
            order = SortOrder2.NAME_DESC;
        } else if (id == R.id.sort_oldest_first) {
            order = SortOrder2.OLDEST;
        } else if (id == R.id.sort_newest_first) {
            order = SortOrder2.NEWEST;
        } else {
            // Returning false leaves any other menu item unhandled, so it can be processed
            // elsewhere.
            return false;
        }
        PlayPickerFragment picker = this.picker;
        picker.sortOrder = order;
        // The order is stored by ordinal, so reordering SortOrder2's constants would change what
        // saved values mean.
        picker.preferences.sharedPreferences.edit().putInt("playbook_sort_mode", order.ordinal()).apply();
        // selectedIndex is passed as the folder id; PlaybookLoader treats a negative id as all
        // plays.
        PlaybookLoader.load(picker, picker.selectedIndex, order);
        return true;
    }
}
