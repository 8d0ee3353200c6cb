package unnamed;

/**
 * A heap dump file waiting for upload: its name, its key (the upload handle the cleanup uses), the
 * handle of an upload already started (null for a new one), the count of processed dumps and the
 * file's extension.
 */
public final class FileEntry {
    public String name;
    public String key;
    public String uploadHandle;
    public int count;
    public String extension;
}
