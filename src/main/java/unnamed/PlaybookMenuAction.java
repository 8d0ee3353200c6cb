package unnamed;

import android.view.MenuItem;

import com.ralsarex.coachboard.ui.folders.AddFolderDialogFragment;

/**
 * View menu of the playbook home: kind 0 adds a folder, 1 shows rows, 2 shows a grid, 3 enters the
 * mode where folders are reordered by dragging.
 */
public final class PlaybookMenuAction implements MenuItem.OnMenuItemClickListener {
    public final PlaybookHomeFragment fragment;
    public final int kind;

    public PlaybookMenuAction(PlaybookHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PlaybookHomeFragment home = fragment;
        switch (kind) {
            case 0:
                AddFolderDialogFragment.newAddInstance().show(home.getChildFragmentManager(), "add_new_folder");
                break;
            case 1:
            case 2:
                home.prefs.preferences.edit().putBoolean("grid", kind == 2).apply();
                home.setupRecyclerView();
                break;
            default:
                home.forceSingleColumn = true;
                home.setupRecyclerView();
                break;
        }
        return true;
    }
}
