package unnamed;

import java.sql.SQLException;

/**
 * A folder's database work, run on the repository's executor. Kind 0 deletes the folder with its
 * entries and the boards kept only there; the result is the list of the deleted boards' ids.
 */
public final class FolderTask implements TaskExecutable {
    public final DataRepository repository;
    public final int folderId;
    public final int kind;

    public FolderTask(DataRepository repository, int folderId, int kind) {
        this.repository = repository;
        this.folderId = folderId;
        this.kind = kind;
    }

    @Override
    public final Object call() throws SQLException {
        return this.repository.database.deleteFolder(this.folderId);
    }
}
