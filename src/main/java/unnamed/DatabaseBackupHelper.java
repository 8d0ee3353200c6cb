/*
 * Prepares a file path for a database snapshot under the app cache directory. It creates the
 * nested backup folders and removes any earlier snapshot first. Folder failures are only logged.
 * getSnapshotFile returns null only when an old snapshot cannot be deleted.
 */
package unnamed;

import android.util.Log;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class DatabaseBackupHelper {
    public final Context appContext;

    public DatabaseBackupHelper(Context context) {
        // Keeps the application context rather than the one passed in, so the helper is not tied
        // to the caller's context.
        this.appContext = context.getApplicationContext();
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    public static void ensureDirectory(File folder) throws IOException {
        if (folder.exists()) {
            if (!folder.isDirectory()) {
                Log.e("DatabaseBackupHelper", "Provided path is not folder: " + folder.getAbsolutePath());
            }
        } else if (!folder.mkdirs()) {
            Log.e("DatabaseBackupHelper", "Can't create folder: " + folder.getAbsolutePath());
        }
    }

    public final File getSnapshotFile() throws IOException {
        File cache = this.appContext.getCacheDir();
        File backupFolder = new File(cache, "backup");
        ensureDirectory(backupFolder);
        File snapshotFolder = new File(backupFolder, "database");
        ensureDirectory(snapshotFolder);
        File result = new File(snapshotFolder, "coachboard_database");
        // A leftover snapshot must go so the caller starts from a fresh file; if deletion fails
        // the caller gets null instead of a path.
        if (result.exists() && !result.delete()) {
            Log.e("DatabaseBackupHelper", "Can't delete previous snapshot: " + result.getAbsolutePath());
            return null;
        }
        return result;
    }
}
