/*
 * Adds one view-options action to a playbook fragment's toolbar. Tapping it opens a popup with two
 * radio-style groups. The first chooses large or compact rows from the "compact_rows" flag. The
 * second chooses the sort order from "playbook_sort_mode" in "user_session_prefs". TaskDispatcher
 * handles the popup choices, given the fragment and preferences. Both menu callbacks refresh the
 * fragment's title.
 */
package unnamed;

import androidx.appcompat.widget.PopupMenu;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuProvider;

import com.ralsarex.coachboard.R;

public final class PlaybookMenuProvider implements MenuProvider {
    public final BoardsTacticsFragment fragment;

    public PlaybookMenuProvider(BoardsTacticsFragment boardsTacticsFragment) {
        this.fragment = boardsTacticsFragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // The lookup keeps a second copy of the action from being added when the menu is created
        // again; a show-as-action value of 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
        if (menu.findItem(R.id.action_sort) == null) {
            menu.add(0, R.id.action_sort, 0, R.string.playbook_view_options).setIcon(R.drawable.ic_more).setShowAsAction(2);
        }
        this.fragment.updateTitle();
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        this.fragment.updateTitle();
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_sort) {
            // Returning false leaves other items to other menu providers.
            return false;
        }
        BoardsTacticsFragment boardsTacticsFragment = this.fragment;
        // The popup is anchored to the action's own view inside the fragment toolbar.
        View view = boardsTacticsFragment.toolbar.findViewById(R.id.action_sort);
        PopupMenu popupMenuBuilder = new PopupMenu(boardsTacticsFragment.requireContext(), view);
        AppPreferences appPreferences = new AppPreferences(boardsTacticsFragment.requireContext());
        Menu menu2 = popupMenuBuilder.getMenu();
        // Items with id 0 that are disabled serve as section headings and cannot be chosen.
        menu2.add(0, 0, 0, R.string.playbook_layout).setEnabled(false);
        MenuItem actionMenuItem = menu2.add(1, R.id.playbook_large_rows, 1, R.string.playbook_large_rows);
        actionMenuItem.setCheckable(true);
        SharedPreferences sharedPreferences = appPreferences.prefs;
        // The large and small row items read the same flag with opposite sense, so exactly one of
        // them starts checked.
        actionMenuItem.setChecked(!sharedPreferences.getBoolean("compact_rows", false));
        MenuItem actionMenuItem2 = menu2.add(1, R.id.playbook_small_rows, 2, R.string.playbook_small_rows);
        actionMenuItem2.setCheckable(true);
        actionMenuItem2.setChecked(sharedPreferences.getBoolean("compact_rows", false));
        // The exclusive flag makes group 1 behave as radio buttons; the same call for group 2 does
        // so for the sort items.
        menu2.setGroupCheckable(1, true, true);
        menu2.add(0, 0, 3, R.string.sort).setEnabled(false);
        menu2.add(2, R.id.sort_name_asc, 4, R.string.sort_name_asc);
        menu2.add(2, R.id.sort_name_desc, 5, R.string.sort_name_desc);
        menu2.add(2, R.id.sort_newest_first, 6, R.string.sort_newest_first);
        menu2.add(2, R.id.sort_oldest_first, 7, R.string.sort_oldest_first);
        menu2.setGroupCheckable(2, true, true);
        int ordinal = SortOrder2.fromValue(boardsTacticsFragment.requireContext().getSharedPreferences("user_session_prefs", 0).getInt("playbook_sort_mode", 0)).ordinal();
        // The sort ordinal picks the checked item: 1 is oldest first, 2 is name ascending, 3 is
        // name descending, and any other ordinal, 0 included, is newest first.
        menu2.findItem(ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? R.id.sort_newest_first : R.id.sort_name_desc : R.id.sort_name_asc : R.id.sort_oldest_first).setChecked(true);
        popupMenuBuilder.setOnMenuItemClickListener(new TaskDispatcher(24, boardsTacticsFragment, appPreferences));
        popupMenuBuilder.show();
        return true;
    }
}
