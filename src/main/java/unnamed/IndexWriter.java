package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;

/**
 * The index of collection parents in SQLite: for each collection id, the paths of the documents
 * that hold a collection of that id (so a collection group can be queried).
 */
public final class IndexWriter {
    public final SQLiteDatabase database;
    /** Collection paths already written in this session. */
    private final HashSet written = new HashSet();

    public IndexWriter(SQLiteDatabase database) {
        this.database = database;
    }

    /** Records the collection's parent under its collection id, once per collection path. */
    public void addPath(ResourcePath collectionPath) {
        if (!written.add(collectionPath)) {
            return;
        }
        int size = collectionPath.segments.size();
        String collectionId = collectionPath.getSegment(size - 1);
        ResourcePath parent = ResourcePath.fromSegments(new java.util.ArrayList(collectionPath.segments.subList(0, size - 1)));
        database.execSQL("INSERT OR REPLACE INTO collection_parents (collection_id, parent) VALUES (?, ?)",
                new Object[]{collectionId, CommonUtils.encodeResourcePath(parent)});
    }
}
