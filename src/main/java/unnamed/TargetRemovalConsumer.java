package unnamed;

import android.database.Cursor;
import android.util.SparseArray;

import java.util.function.Consumer;

/**
 * Kind 2: for each target id row, removes the target unless it is active (in the active-target
 * cache), counting the removals.
 */
public final class TargetRemovalConsumer implements Consumer<Cursor> {
    public final int kind;
    public final TargetStore store;
    public final SparseArray activeTargets;
    public final int[] removed;

    public TargetRemovalConsumer(int kind, TargetStore store, SparseArray activeTargets, int[] removed) {
        this.kind = kind;
        this.store = store;
        this.activeTargets = activeTargets;
        this.removed = removed;
    }

    @Override
    public void accept(Cursor cursor) {
        int targetId = cursor.getInt(0);
        if (activeTargets.get(targetId) == null) {
            store.removeTarget(targetId);
            removed[0]++;
        }
    }
}
