package unnamed;

import java.util.List;

/** Told when the folders list has been read from the database, or why reading it failed. */
public interface FolderListCallbacks {
    void onDataLoaded(List folders);

    void onError(FolderLoadError error);
}
