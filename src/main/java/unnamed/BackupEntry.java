package unnamed;

import java.util.Date;

/** One backup in the cloud store: its object name and path, date and size. */
public final class BackupEntry {
    public final String name;
    public final String path;
    public final Date date;
    public final long size;

    public BackupEntry(String name, String path, Date date, long size) {
        this.name = name;
        this.path = path;
        this.date = date;
        this.size = size;
    }
}
