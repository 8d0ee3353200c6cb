/*
 * Runs one of several board, folder and backup operations, chosen by an integer kind. Each
 * operation casts the target and payload objects to the types it expects and reads the int index
 * in its own way. call() does the database work: restoring a board image, removing a board,
 * renaming a folder, or listing a folder's boards in a chosen order. execute() inserts a tab into
 * a TabLayout, and onMenuItemClick opens confirmation dialogs for restoring or deleting a backup
 * entry. All four fields are final and set once in a constructor, so each instance keeps the
 * values it was built with.
 */
package unnamed;

import androidx.appcompat.widget.PopupMenu;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MenuItem;
import com.google.android.material.tabs.TabLayout;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.data.database.DatabaseHelper;
import com.ralsarex.coachboard.data.models.Board;
import com.ralsarex.coachboard.data.models.FolderEntry;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Each method casts target and payload without checking, so an instance built with objects of the
 * wrong types fails with a ClassCastException when that method runs.
 */
public final class BoardTask
    implements
        TaskExecutable,
        PopupMenu.OnMenuItemClickListener {

    /**
     * Input of the operation: a BoardImage, a Board, a folder name string, a SortOrder2 or a
     * TabLayout.Tab, depending on the kind.
     */
    public final Object payload;

    /**
     * Object the operation works through: a DbContext, a TaskContext, a PresenterHolder or a
     * BackupFragment.
     */
    public final Object target;

    /**
     * Selects the branch in call(): 1, 2 and 3 are named cases, and any other value falls through
     * to the restore branch.
     */
    public final int kind;

    /**
     * For restore and remove this is a folder id, with -1 meaning the library. It is the folder id
     * for rename and listing, the base tab position for execute(), and the backup entry's list
     * position for menu clicks.
     */
    public final int index;

        /**
         * Runs the database operation for kind and returns a Board, a BoardResult, null or a list
         * of boards; a SQLException from a DAO call is passed on to the caller.
         */
        @Override
        public final Object call() throws SQLException {
            switch( kind ) {
                default: {
                    DbContext dbContext = (DbContext)target;
                    BoardImage image = (BoardImage)payload;
                    // The folder the board is being restored to; -1 stands for the library itself.
                    int folderId = index;

                    DatabaseHelper helper = dbContext.databaseHelper;
                    Board savedBoard;

                    if( folderId == -1 ) {
                        // restore to library
                        savedBoard = helper.restoreBoard(image, -1);

                        // save restored thumbnail
                        ThumbnailUtils.saveThumbnail(
                                App.instance.getApplicationContext(),
                                (Bitmap)image.bitmap,
                                savedBoard.getId());
                    }
                    else {
                        // Counts the FolderEntry rows that link this board's id to a folder; for
                        // example, a board listed in two folders gives 2.
                        int currentLocation = helper.getFolderEntryDao().queryForEq("boardId", ((Board)image.board).getId()).size();
                        boolean returnValue = currentLocation > 1;
                        // The board is restored into this folder alone only when it has more than
                        // one entry. With one or zero entries it goes back to the library and gets
                        // a thumbnail, exactly as in the -1 branch.
                        if (returnValue) {
                            // restore to current folder
                            savedBoard = dbContext.databaseHelper.restoreBoard(image, folderId);
                        } else {
                            // restore to library
                            savedBoard = dbContext.databaseHelper.restoreBoard(image, -1);

                            // save restored thumbnail
                            ThumbnailUtils.saveThumbnail(
                                    App.instance.getApplicationContext(),
                                    (Bitmap)image.bitmap,
                                    savedBoard.getId());
                        }
                    }

                    // The result is the Board that restoreBoard produced, not the payload image.
                    return savedBoard;
                }


                // Removal: index is the folder being viewed, or -1 for the library.
                case 1: {
                    DbContext dbContext = (DbContext)target;
                    Board board = (Board)payload;
                    int folderIndex = index;

                    BoardResult result;
                    DatabaseHelper helper = dbContext.databaseHelper;
                    if( folderIndex == -1 ) {
                        // remove this board from library
                        helper.removeBoardFromFolder(-1, board);

                        // delete thumbnail
                        ThumbnailUtils.deleteThumbnail(App.instance.getApplicationContext(), board.getId());

                        // The true flag marks a removal from the library, the only case in which
                        // the thumbnail is deleted.
                        result = new BoardResult(board, true);
                    }
                    else {
                        // Uses the same entry count as the restore branch: more than one entry
                        // means the board is still listed in another folder.
                        int currentLocation = helper.getFolderEntryDao().queryForEq("boardId", board.getId()).size();
                        boolean returnValue = currentLocation > 1;
                        if (returnValue) {
                            // remove from current folder
                            dbContext.databaseHelper.removeBoardFromFolder(folderIndex, board);
                            // false: only this folder's link was removed, so the thumbnail is
                            // kept.
                            result = new BoardResult(board, false);
                        } else {
                            // remove this board from library
                            dbContext.databaseHelper.removeBoardFromFolder(-1, board);

                            // delete thumbnail
                            ThumbnailUtils.deleteThumbnail(
                                    App.instance.getApplicationContext(),
                                    board.getId());

                            result = new BoardResult(board, true);
                        }
                    }

                    return result;
                }


                case 2: {
                    DbContext dbContext = (DbContext)target;
                    String name = (String)payload;
                    int id = index;

                    // Renames the folder whose id is index by setting its name column to the
                    // payload string; returns null because there is nothing to report.
                    UpdateBuilder ub = dbContext.databaseHelper.getFolderDao().updateBuilder();
                    ub.updateColumnValue("name", name)
                            .where()
                            .idEq(id);
                    ub.update();
                    return null;
                }


                case 3: {
                    TaskContext context = (TaskContext)target;
                    SortOrder2 sortOrder = (SortOrder2)payload;
                    int folderId = index;

                    // Here the DatabaseHelper comes through the context's TaggedWrapper rather
                    // than through a DbContext.
                    TaggedWrapper wrapper = (TaggedWrapper)context.wrapper;
                    // Collects the board ids from every FolderEntry row of this folder.
                    List<FolderEntry> entries = ((DatabaseHelper)wrapper.value).getFolderEntryDao().queryForEq("folderId", folderId);

                    List<Integer> idList = new ArrayList<>();
                    for (FolderEntry entry : entries) {
                        idList.add(entry.getBoard().getId());
                    }

                    List<Board> boards;
                    // An empty folder returns an empty list without querying, so no IN clause is
                    // built with an empty value list.
                    if (idList.isEmpty()) {
                        boards = new ArrayList<>();
                    } else {
                        QueryBuilder<Board,Integer> qb = ((DatabaseHelper)wrapper.value).getBoardDao().queryBuilder();
                        qb.where().in("id", idList);

                        // Maps the ordinal of the sort order: 0 is id descending, 1 is id
                        // ascending, 2 is name ascending and 3 is name descending. Any other
                        // ordinal leaves the query unordered.
                        switch (sortOrder.ordinal()) {
                            case 0:
                                qb.orderBy("id", false);
                                break;
                            case 1:
                                qb.orderBy("id", true);
                                break;
                            case 2:
                                qb.orderBy("name", true);
                                break;
                            case 3:
                                qb.orderBy("name", false);
                                break;
                        }
                        boards = qb.query();
                    }

                    return boards;
                }
            }
        }


        /**
         * Inserts the payload tab into the holder's listView, cast to TabLayout, right after
         * position index and without selecting it; for example, index 2 places it at position 3.
         */
        public final Object execute() {
            PresenterHolder holder = (PresenterHolder)target;
            TabLayout.Tab item = (TabLayout.Tab)payload;
            ((TabLayout)holder.listView).addTab(item, index + 1, false);
            return null;
        }

        /**
         * Handles the backup list's popup menu: restore and delete each open a confirmation dialog
         * for the entry at position index and report the click as consumed.
         */
        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            BackupFragment fragment = (BackupFragment)target;
            int itemId = item.getItemId();
            if (itemId == R.id.action_restore_backup) {

                    // index is this entry's position in the fragment's backup list items.
                    final BackupEntry backupEntry = (BackupEntry)((ArrayList)fragment.backupList.items).get(index);
                    new AlertDialog.Builder( fragment.requireActivity() )
                            .setTitle( R.string.restore_backup_alert_title )
                            .setMessage( R.string.restore_backup_alert_msg )
                            .setNegativeButton( R.string.cancel, null )
                            .setPositiveButton( R.string.btn_restore_data, new BackupRestoreClickListener(fragment, backupEntry, 0) )
                            .show();
                    return true;
            }

            if (itemId == R.id.action_delete_backup) {

                    final BackupEntry entry = (BackupEntry)((ArrayList)fragment.backupList.items).get(index);
                    final Context context = fragment.requireContext();
                    // Formats the entry's date in medium date and time style for the current
                    // locale to build its title, which is then embedded in the delete message.
                    final String title = context.getString(R.string.backup_list_item_title,
                                    DateFormat.getDateTimeInstance(2,2, Locale.getDefault())
                                            .format(entry.date));
                    final String message = fragment.getString(R.string.delete_backup_alert_msg, title);
                    new AlertDialog.Builder( fragment.requireActivity() )
                            .setTitle( R.string.delete_backup_alert_title )
                            .setMessage( message )
                            .setNegativeButton( R.string.cancel, null )
                            .setPositiveButton( R.string.delete, new BackupRestoreClickListener(fragment, entry, 1) )
                            .show();
                    return true;
            }

            // Menu items other than these two are not handled here, so the click is reported as
            // not consumed.
            return false;
        }

    /**
     * Takes target, payload, index and kind, in that order.
     */
    public BoardTask(Object target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    /**
     * Sets the same fields, but takes index before payload; the parameter order is the only
     * difference between the two constructors.
     */
    public BoardTask(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }
}
