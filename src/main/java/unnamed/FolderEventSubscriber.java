package unnamed;

import android.view.View;

import org.greenrobot.eventbus.Subscribe;

/**
 * The folder tab's listener on the app's bus (registered while its view lives): when a folder is
 * added, renamed or deleted, the tab goes back to the reloaded folders list with no folder
 * selected.
 */
public final class FolderEventSubscriber {
    public CategorizedBoardsFragment host;

    @Subscribe
    public void onFolderChanged(FolderChangeEvent event) {
        CategorizedBoardsFragment fragment = this.host;
        if (fragment != null) {
            fragment.showFoldersList();
            if (fragment.selectedFolderCard != null) {
                fragment.selectedFolderCard.setVisibility(View.GONE);
            }
        }
    }
}
