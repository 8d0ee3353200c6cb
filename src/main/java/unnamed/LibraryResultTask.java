package unnamed;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Hands the loaded folders and recent plays to the playbook home on the main thread; a result of
 * an older load (another token) or for a view already gone is dropped.
 */
public final class LibraryResultTask implements Runnable {
    public final PlaybookHomeFragment fragment;
    public final int token;
    public final List folders;
    public final List boards;

    public LibraryResultTask(PlaybookHomeFragment fragment, int token, List folders, List boards) {
        this.fragment = fragment;
        this.token = token;
        this.folders = folders;
        this.boards = boards;
    }

    @Override
    public final void run() {
        PlaybookHomeFragment home = fragment;
        if (home.reloadToken != token || home.recyclerView == null) {
            return;
        }
        home.folders.clear();
        home.folders.addAll(folders);
        home.pendingItems.clear();
        home.pendingItems.addAll(boards);
        if (home.adapter == null) {
            home.setupRecyclerView();
        } else {
            // Each section is told on its own: the ConcatAdapter keeps the item counts its sections report.
            for (RecyclerView.Adapter section : ((ConcatAdapter) home.recyclerView.getAdapter()).getAdapters()) {
                section.notifyDataSetChanged();
            }
        }
    }
}
