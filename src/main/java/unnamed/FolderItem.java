package unnamed;

import com.ralsarex.coachboard.data.models.Folder;

/**
 * One row of the playbook home: a folder with its number of plays. id -2 is the formations entry
 * and -2147483633 the built-in drills; folder is null for the formations entry.
 */
public final class FolderItem {
    public final int id;
    public final String name;
    public final int count;
    public final Folder folder;

    public FolderItem(int id, String name, int count, Folder folder) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.folder = folder;
    }
}
