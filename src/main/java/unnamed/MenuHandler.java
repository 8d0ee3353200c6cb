package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/**
 * The toolbar menu of a screen, added through the activity's addMenuProvider. Kind 13: the team
 * players list, whose up button goes back and posts the team events.
 */
public final class MenuHandler implements MenuProvider {
    public final int kind;
    public final Object target;

    public MenuHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return false;
        }
        TeamPlayersListFragment fragment = (TeamPlayersListFragment) target;
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        fragment.postTeamEvents();
        return true;
    }
}
