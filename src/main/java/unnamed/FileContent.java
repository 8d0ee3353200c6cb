package unnamed;

import java.io.File;

/** The body of an upload read from a file. */
public final class FileContent {
    public final File file;

    public FileContent(File file) {
        this.file = file;
    }

    /** The body's length in bytes (0 when the file is gone). */
    public long getSize() {
        return file.length();
    }
}
