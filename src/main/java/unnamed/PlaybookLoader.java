/*
 * load turns on the picker's loading state, then runs the query and sort on one shared background
 * thread and posts the outcome to the main looper. Because the executor has a single thread, loads
 * run one at a time in call order, so the last sort chosen is the last result delivered. Success
 * and failure both end by turning loading off, but only while the picker still has a view.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.FolderEntry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the saved plays for the play picker off the main thread: all of them (folder -1) or one
 * folder's, in the picker's sort order; the picker is told on the main thread.
 */
public final class PlaybookLoader {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private PlaybookLoader() {
    }

    public static void load(PlayPickerFragment picker, int folderId, SortOrder2 order) {
        picker.setLoading(true);
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                DatabaseHelper helper = App.instance.databaseHelper;
                List<Board> boards = new ArrayList<>();
                // A negative folder id means every saved play; otherwise the folder's entries are
                // read and any entry with a null board is skipped.
                if (folderId < 0) {
                    for (Object board : helper.getBoardDao().queryForAll()) {
                        boards.add((Board) board);
                    }
                } else {
                    for (Object entry : helper.getFolderEntryDao().queryForEq("folderId", folderId)) {
                        if (((FolderEntry) entry).getBoard() != null) {
                            boards.add(((FolderEntry) entry).getBoard());
                        }
                    }
                }
                // Names compare in lower case, and a null name counts as an empty string, so
                // unnamed plays come first in ascending order.
                Comparator<Board> byName = Comparator.comparing(b -> b.getName() == null ? "" : b.getName().toLowerCase());
                Comparator<Board> byTime = Comparator.comparingDouble(Board::getTimestamp);
                switch (order) {
                    case OLDEST: boards.sort(byTime); break;
                    case NAME_ASC: boards.sort(byName); break;
                    case NAME_DESC: boards.sort(byName.reversed()); break;
                    // Any other order, NEWEST included, sorts by timestamp with the newest first.
                    default: boards.sort(byTime.reversed());
                }
                main.post(() -> {
                    // If the picker lost its view while the query ran, the result is dropped.
                    if (picker.getView() == null) {
                        return;
                    }
                    picker.setLoading(false);
                    picker.onPlaybookLoaded(boards);
                    picker.setEmptyVisible(boards.isEmpty());
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (picker.getView() != null) {
                        picker.setLoading(false);
                        picker.showError();
                    }
                });
            }
        });
    }
}
