package unnamed;

import java.util.List;

/** Gets the folders once loaded, or is told that loading them failed. */
public interface FolderListCallback {
    void onFoldersLoaded(List folders);

    void onLoadFailed();
}
