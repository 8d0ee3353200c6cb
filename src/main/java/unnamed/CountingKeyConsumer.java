package unnamed;

import android.database.Cursor;

import java.util.List;
import java.util.function.Consumer;

/**
 * For each orphaned document path row: remembers it as the last path read (the next page starts
 * after it) and, unless a pending write pins it, counts it, lists it for removal and drops its
 * sentinel row.
 */
public final class CountingKeyConsumer implements Consumer<Cursor> {
    public final GcPersistence persistence;
    public final int[] removed;
    public final List toRemove;
    public final ResourcePath[] lastPath;
    public final int kind;

    public CountingKeyConsumer(GcPersistence persistence, int[] removed, List toRemove, ResourcePath[] lastPath, int kind) {
        this.persistence = persistence;
        this.removed = removed;
        this.toRemove = toRemove;
        this.lastPath = lastPath;
        this.kind = kind;
    }

    @Override
    public void accept(Cursor cursor) {
        ResourcePath path = CommonUtils.decodeResourcePath(cursor.getString(0));
        lastPath[0] = path;
        if (!persistence.isPinned(path)) {
            removed[0]++;
            toRemove.add(path);
            persistence.removeSentinel(path);
        }
    }
}
