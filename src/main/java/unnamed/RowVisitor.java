/*
 * Applies one action to each cursor row, chosen by kind. Kind 0 decodes each row's blob once per
 * id into a list. Kind 1 fetches a missing blob and passes the row to a presenter. Every other
 * kind deletes targets whose ids are absent from a SparseArray and counts them.
 */
package unnamed;

import android.database.Cursor;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Generic class responsible to visit each row the query returned and take action.
 */
public final class RowVisitor implements Consumer2 {

    /**
     * The roles of source, seen and result depend on kind, and each branch casts them to the types
     * it expects.
     */
    public final int kind; // use int to show which "instance" of the class we are
    public final Object source;
    public final Object seen;
    public final Object result;


    public RowVisitor(int kind, Object source, Object seen, Object result) {
        this.kind = kind;
        this.source = source;
        this.seen = seen;
        this.result = result;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                Cursor row = (Cursor) o;
                // Only the first row for each id is decoded. For example, ids 5, 5, 7 give two
                // entries.
                int taskGroupId = row.getInt(0);
                if (!((HashSet) seen).contains(taskGroupId)) {
                    ((HashSet) seen).add(taskGroupId);
                    byte[] data = row.getBlob(1);
                    ((ArrayList) result).add(((BlobDecoder) source).decode(data, taskGroupId));
                }
                return;

            case 1:
                Cursor cursor = (Cursor) o;
                byte[] json = cursor.getBlob(0);

                int categoryId = cursor.getInt(5);
                // A null blob is loaded by category name and id only when the id is positive.
                // Otherwise null is passed on.
                if (json == null && categoryId > 0) {
                    String categoryName = cursor.getString(4);
                    json = AddPositionPresenter.loadBlob((Database) ((AddPositionPresenter) source).database, categoryName, categoryId);
                }

                ((AddPositionPresenter) source).processRow((RowSink) seen, (HashMap) result, cursor, json, null);
                return;

            default:
                TargetStore store = (TargetStore) source;
                Cursor c = (Cursor) o;
                int targetId = c.getInt(0);
                // Document rows are deleted before the target row. The stored count goes down and
                // result[0] goes up, so result must be an int array of length one or more.
                if (((SparseArray) seen).get(targetId) == null) {
                    Database sqLiteStatement = (Database) store.database;
                    sqLiteStatement.execute("DELETE FROM target_documents WHERE target_id = ?", targetId);
                    sqLiteStatement.execute("DELETE FROM targets WHERE target_id = ?", targetId);
                    store.targetCount -= 1L;
                    ((int[]) result)[0]++;
                }
        }
    }

}
