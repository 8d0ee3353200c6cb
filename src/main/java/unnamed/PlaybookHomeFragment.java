/*
 * Lists playbook folders in a RecyclerView whose ConcatAdapter joins a header, the folder items
 * and a footer, and opens folders inside the parent fragment. Boards reload on a single background
 * thread when the view is created, on resume once set up, and on board or folder EventBus events.
 * Folder order and recently opened boards are saved as JSON arrays in preferences.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import android.view.Menu;
import androidx.appcompat.widget.PopupMenu;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.ui.saved_boards.BoardsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.json.JSONArray;

public final class PlaybookHomeFragment extends BaseFragment {
    public RecyclerView recyclerView;
    /**
     * Display order; moveFolder keeps this list and the adapter in step.
     */
    public final ArrayList folders = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();
    /**
     * One thread, so reloads run one at a time in queued order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Only grows; a reload holding an older value was superseded by a newer reload or by view
     * teardown.
     */
    public int reloadToken;

    public AppPreferences prefs;
    public GridLayoutManager layoutManager;
    public PlaybookAdapter adapter;
    public ItemTouchHelper touchHelper;
    /**
     * When set, the grid is off and openFolder ignores taps.
     */
    public boolean forceSingleColumn;

    public static void moveFolder(PlaybookHomeFragment fragment, int oldPosition, int newPosition) {
        ArrayList list = fragment.folders;
        // Out-of-range moves are ignored. Moving 0 to 2 in [A, B, C] gives [B, C] after removal,
        // then [B, C, A].
        if (oldPosition >= 0 && newPosition >= 0 && oldPosition < list.size() && newPosition < list.size()) {
            FolderItem folder = (FolderItem) list.remove(oldPosition);
            list.add(newPosition, folder);
            fragment.adapter.onItemMoved(oldPosition, newPosition);

            // Persist the new folder order
            AppPreferences preferences = fragment.prefs;
            // The whole order is rewritten after each move.
            List order = (List) list.stream().map(new ItemMapper(2)).collect(Collectors.toList());

            preferences.preferences.edit().putString("folder_order", new JSONArray(order).toString()).apply();
        }
    }

    public static void showItemMenu(PlaybookHomeFragment fragment, View itemView, Board item) {
        PopupMenu popupMenu = new PopupMenu(fragment.requireContext(), itemView);
        Menu menu = popupMenu.getMenu();
        MenuItem editItem = menu.add(R.string.edit);
        // Each entry gets the same board and its own action index, 0 to 2, in label order.
        editItem.setOnMenuItemClickListener(new BoardActionListener(0, item));
        MenuItem exportItem = menu.add(R.string.export);
        exportItem.setOnMenuItemClickListener(new BoardActionListener(1, item));
        MenuItem shareItem = menu.add(R.string.share);
        shareItem.setOnMenuItemClickListener(new BoardActionListener(2, item));
        popupMenu.show();
    }

    public static void openFolder(PlaybookHomeFragment fragment, FolderItem item) {
        if (fragment.forceSingleColumn) {
            return;
        }
        int folderId = item.id;
        // Special entry that opens the formations dialog
        if (folderId == -2) {
            new TacticsListFragment().show(fragment.getChildFragmentManager(), "playbook_formations");
            return;
        }
        // A missing parent throws; the message says whether the fragment is detached or attached
        // straight to a host.
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment == null) {
            if (fragment.getHost() == null) {
                throw new IllegalStateException("Fragment " + fragment + " is not attached to any Fragment or host");
            }
            throw new IllegalStateException("Fragment " + fragment + " is not a child Fragment, it is directly attached to " + fragment.getHost());
        }
        // Casting fails with ClassCastException for any other parent type.
        BoardsTacticsFragment boardsTacticsFragment = (BoardsTacticsFragment) parentFragment;
        String name = item.name;

        Fragment targetFragment;
        // The id -2147483633 opens NewFolderFragment; other ids go to BoardsFragment as FOLDER_ID.
        if (folderId == -2147483633) {
            targetFragment = new NewFolderFragment();
        } else {
            Bundle args = new Bundle();
            args.putInt("FOLDER_ID", folderId);
            targetFragment = new BoardsFragment();
            targetFragment.setArguments(args);
        }

        FragmentManager fragmentManager = boardsTacticsFragment.getChildFragmentManager();
        FragmentTransaction fragmentTx = fragmentManager.beginTransaction();
        // Added, not replaced, and named after the folder on the back stack so Back returns here.
        fragmentTx.add(R.id.playbookContent, targetFragment, name);
        fragmentTx.addToBackStack(name);
        fragmentTx.commit();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Created before onViewCreated starts the first reload.
        this.prefs = new AppPreferences(requireContext());
        View view = inflater.inflate(R.layout.playbook_home, container, false);
        // The layout root must be the RecyclerView, or this cast throws.
        this.recyclerView = (RecyclerView) view;
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView; EventBus throws if an object registers twice.
        EventBus.getDefault().register(this);
        reloadBoards();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Adapter is null until setupRecyclerView runs and the view is null after onDestroyView;
        // in either state nothing is queued.
        if (this.recyclerView != null && this.adapter != null) {
            reloadBoards();
        }
    }

    @Override
    public final void onDestroyView() {
        // Bumped first so reloads queued for this view hold an outdated token.
        this.reloadToken++;
        EventBus.getDefault().unregister(this);
        ItemTouchHelper dragTouchHelper = this.touchHelper;
        if (dragTouchHelper != null) {
            dragTouchHelper.attachToRecyclerView(null);
        }
        this.recyclerView = null;
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        // Queued reloads still finish; a later execute throws RejectedExecutionException.
        this.executor.shutdown();
        super.onDestroy();
    }

    public final void reloadBoards() {
        // Token and executor are used only on the main thread; other threads post a
        // PostedReloadRunnable there and return.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new PostedReloadRunnable(this, 1));
            return;
        }
        // With reloadToken at 4 the task gets 5; a later call or onDestroyView makes it 6,
        // outdating 5.
        int token = ++this.reloadToken;
        ReloadTask reloadTask = new ReloadTask(this, token, 3);
        this.executor.execute(reloadTask);
    }

    public static LinearLayout createRootLayout(PlaybookHomeFragment fragment) {
        LinearLayout linearLayout = new LinearLayout(fragment.requireContext());
        // Vertical, MATCH_PARENT (-1) wide and WRAP_CONTENT (-2) high.
        linearLayout.setOrientation(1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    public final void setupRecyclerView() {
        int spanCount = 1;
        // Two columns only with the grid preference on and single-column mode off.
        boolean showGrid = this.prefs.preferences.getBoolean("grid", false);
        if (showGrid && !this.forceSingleColumn) {
            spanCount = 2;
        }

        this.layoutManager = new GridLayoutManager(this.requireContext(), spanCount);
        this.adapter = new PlaybookAdapter(this, 0);

        final int spanCountLocal = spanCount;
        PlaybookAdapter headerAdapter = new PlaybookAdapter(this, 2);
        PlaybookAdapter itemAdapter = this.adapter;
        PlaybookAdapter footerAdapter = new PlaybookAdapter(this, 3);

        // Header, folder items, footer in that order; a fresh adapter is built on each call.
        RecyclerView.Adapter[] delegates = {headerAdapter, itemAdapter, footerAdapter};
        ConcatAdapter delegateAdapter = new ConcatAdapter(delegates);

        this.layoutManager.setSpanSizeLookup(new SpanSizeProvider(this, spanCountLocal));

        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(delegateAdapter);

        // Detaching the old helper first keeps two helpers from handling gestures on one view.
        ItemTouchHelper existing = this.touchHelper;
        if (existing != null) {
            existing.attachToRecyclerView(null);
        }

        DragCallback callback = new DragCallback(this);
        this.touchHelper = new ItemTouchHelper(callback);
        this.touchHelper.attachToRecyclerView(this.recyclerView);
    }

    @Subscribe
    public void boardChanged(BoardChangeEvent event) {
        reloadBoards();
    }

    @Subscribe
    public void boardDeleted(BoardDeleteEvent event) {
        reloadBoards();
    }

    @Subscribe
    public void folderChanged(FolderChangeEvent event) {
        reloadBoards();
    }

    /** A play opened from the playbook goes first among the recent plays, before the others still saved. */
    @Subscribe
    public void boardOpened(BoardOpenEvent event) {
        // Opened id first, then the other pending ids in order: opened 7 with pending [3, 7, 9]
        // stores [7, 3, 9].
        ArrayList<Integer> recent = new ArrayList<>();
        recent.add(event.boardId);
        for (Object item : this.pendingItems) {
            int id = ((Board) item).getId();
            if (id != event.boardId) {
                recent.add(id);
            }
        }
        this.prefs.preferences.edit().putString("recent", new JSONArray(recent).toString()).apply();
    }
}
