package unnamed;

import androidx.fragment.app.FragmentManager;

/** Keeps the playbook's title (and its sort action) in step with its inner screens. */
public final class PlaybookBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final BoardsTacticsFragment fragment;

    public PlaybookBackStackListener(BoardsTacticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {
        fragment.updateTitle();
    }
}
