package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class DatabaseBackupHelper {
    public final Context appContext;

    public DatabaseBackupHelper(Context context) {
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
                ErrorLogger.logError(folder.getAbsolutePath(), "Provided path is not folder: ");
            }
        } else if (!folder.mkdirs()) {
            ErrorLogger.logError(folder.getAbsolutePath(), "Can't create folder: ");
        }
    }

    public final File getSnapshotFile() throws IOException {
        File cache = this.appContext.getCacheDir();
        File backupFolder = new File(cache, "backup");
        ensureDirectory(backupFolder);
        File snapshotFolder = new File(backupFolder, "database");
        ensureDirectory(snapshotFolder);
        File result = new File(snapshotFolder, "coachboard_database");
        if (result.exists() && !result.delete()) {
            ErrorLogger.logError(result.getAbsolutePath(), "Can't delete previous snapshot: ");
            return null;
        }
        return result;
    }
}
