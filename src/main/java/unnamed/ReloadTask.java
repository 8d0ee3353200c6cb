/*
 * Runnable that does one of six unrelated jobs, chosen by type, on target with value as its
 * integer argument. Type 0 posts a loading flag to an AsyncViewModel. Type 1 releases a query
 * target by id. Type 2 sets a button's icon size. Type 3 loads the playbook library on the running
 * thread and posts the result to the main thread. Type 4 reports a font failure code. Any other
 * type sets a side sheet's state. Target is cast per type, so a mismatched pair throws
 * ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.Folder;
import com.ralsarex.coachboard.ui.tactics.utils.TacticsAssetLoader;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public final class ReloadTask implements Runnable {
    public final int type;
    public final Object target;
    public final int value;

    public ReloadTask(Object obj, int id, int i) {
        this.type = i;
        this.target = obj;
        this.value = id;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Object obj = this.target;
                AsyncViewModel viewModel = (AsyncViewModel) obj;
                // The flag is posted only if clearCount still equals the value given at
                // construction; for example, a task made with 3 does nothing once clearCount
                // reaches 4.
                if (viewModel.clearCount == this.value) {
                    viewModel.loading.postValue(true);
                    return;
                }
                return;
            case 1:
                QueryTargets targets = (QueryTargets) this.target;
                SqlStorage owner = (SqlStorage) targets.localStore;
                SparseArray locks = (SparseArray) targets.targetsById;
                TargetData availableLock = (TargetData) locks.get(this.value);
                boolean z = false;
                if (availableLock != null) {
                    z = true;
                }
                // Throws when no target is held under this id, before any reference is touched.
                SharedUtils.checkArgument(z, "Tried to release nonexistent target: %s", this.value);
                // Every document reference of the target is removed from the cache first; only
                // when the iterator is exhausted is the target itself updated and dropped.
                Iterator it = ((ReferenceSet) targets.references).referencesForTarget(this.value).iterator();
                while (true) {
                    IteratorWrapper wrapper = (IteratorWrapper) it;
                    if (!((Iterator) wrapper.iterator).hasNext()) {
                        GcPersistence lifecycle = owner.getCache();
                        // The stored target data is rewritten with the cache's next sequence
                        // number before the target leaves both maps.
                        TargetData updated = availableLock.withSequence(lifecycle.nextVersion());
                        ((SqlStorage) lifecycle.storage).targetCache.updateTarget(updated);
                        // The target is removed from both the id map and the query map, keeping
                        // the two in step.
                        locks.remove(this.value);
                        ((HashMap) targets.targetIdsByQuery).remove(availableLock.target);
                        return;
                    }
                    DocumentKey key = (DocumentKey) wrapper.next();
                    owner.getCache().removeReference(key);
                }
            case 2:
                MaterialButton materialButton = (MaterialButton) this.target;
                materialButton.setIconSize(this.value);
                return;
            case 3:
                PlaybookHomeFragment home = (PlaybookHomeFragment) this.target;
                try {
                    // join waits for the cache to finish loading, so this case blocks whatever
                    // thread runs it.
                    App.instance.cacheManager.load().join();
                    DatabaseHelper databaseHelper = App.instance.databaseHelper;
                    ArrayList folderItems = new ArrayList();
                    // The first item has id -2 and no folder; its count is the sum over all loaded
                    // tactics as computed by TacticsCountFunction.
                    folderItems.add(new FolderItem(-2, home.getString(R.string.tactics), new TacticsAssetLoader(App.instance).loadTactics().stream().mapToInt(new TacticsCountFunction()).sum(), null));
                    Iterator<Folder> folderIterator = databaseHelper.getFolderDao().queryForAll().iterator();
                    while (folderIterator.hasNext()) {
                        Folder folder = folderIterator.next();
                        folderItems.add(new FolderItem(folder.getId(), folder.getName(), databaseHelper.countFolderEntries(folder.getId()), folder));
                    }
                    // When default drills exist, a synthetic folder with a fixed id, not deletable
                    // and a fixed count of 15 is appended.
                    if (DrillSettings.hasDefaultDrills(App.instance)) {
                        Folder folder2 = new Folder(App.instance.getString(R.string.def_drills_folder_name));
                        folder2.setId(-2147483633);
                        folder2.setDeletable(false);
                        folderItems.add(new FolderItem(folder2.getId(), folder2.getName(), 15, folder2));
                    }
                    ArrayList folderOrder = home.prefs.getIntList("folder_order");
                    // Items are ordered by a key built from the saved "folder_order" id list.
                    folderItems.sort(Comparator.comparingInt(new FolderOrderKey(folderOrder)));
                    ArrayList boards = new ArrayList();
                    // Recent board ids are looked up in saved order; ids with no board left in the
                    // database are skipped.
                    Iterator<Integer> it2 = home.prefs.getIntList("recent").iterator();
                    while (it2.hasNext()) {
                        Integer num = it2.next();
                        num.getClass();
                        Board board = (Board) databaseHelper.getBoardDao().queryForId(num);
                        if (board != null) {
                            boards.add(board);
                        }
                    }
                    // Results go back through the main looper together with value.
                    new Handler(Looper.getMainLooper()).post(new LibraryResultTask(home, this.value, folderItems, boards));
                    return;
                } catch (Exception e) {
                    Log.e("Playbook", "Unable to load library", e);
                    new Handler(Looper.getMainLooper()).post(new PlaybookTask(home, 2));
                    return;
                }
            case 4:
                ResourcesCompat.FontCallback utilsVar = (ResourcesCompat.FontCallback) this.target;
                // Here value is passed as the failure reason code.
                utilsVar.onFontRetrievalFailed(this.value);
                return;
            default:
                SideSheetBehavior sideSheetBehaviorClass = (SideSheetBehavior) this.target;
                // Settles the sheet into the state asked for, as the library's own deferred setState does.
                sideSheetBehaviorClass.setState(this.value);
                return;
        }
    }
}
