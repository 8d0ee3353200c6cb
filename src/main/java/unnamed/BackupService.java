/*
 * createArchive writes a consistent copy of the live database with VACUUM INTO, then zips it under
 * DATABASE_NAME together with the pictures in files/images. restore reverses this. It unpacks the
 * archive into an unpacked folder beside it, copies the database entry over the live database
 * file, removes the old WAL and SHM files, and copies the pictures back. The entry name
 * DATABASE_NAME links the two methods: restore accepts only archives that contain it.
 */
package unnamed;

import android.content.Context;

import com.ralsarex.coachboard.app.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Packs the app's data into a backup archive (the database file and the board pictures) and puts a
 * downloaded archive back in their place.
 */
public final class BackupService {
    public static final String DATABASE_NAME = "coachboard_database";

    public final Context context;

    public BackupService(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Children are deleted before their folder, because File.delete fails on a non-empty
     * directory. A file or missing path has no children and just gets the plain delete.
     */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** A zip of the database (as a consistent copy, DatabaseBackupHelper) and of files/images. */
    public final File createArchive() throws IOException {
        File snapshot = new DatabaseBackupHelper(this.context).getSnapshotFile();
        if (snapshot == null) {
            throw new IOException("No place for the database snapshot");
        }
        // VACUUM INTO writes a complete, consistent copy of the open database to the snapshot path
        // without closing the live connection.
        App.instance.databaseHelper.getWritableDatabase().execSQL("VACUUM INTO ?", new Object[]{snapshot.getAbsolutePath()});
        // The archive sits in the parent of the snapshot's folder under a fixed name, so each new
        // archive replaces the previous one.
        File archive = new File(snapshot.getParentFile().getParentFile(), "backup.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            add(zip, snapshot, DATABASE_NAME);
            File images = new File(this.context.getFilesDir(), "images");
            File[] pictures = images.listFiles();
            if (pictures != null) {
                for (File picture : pictures) {
                    // Only plain files directly under images are packed; sub-folders are skipped.
                    if (picture.isFile()) {
                        add(zip, picture, "images/" + picture.getName());
                    }
                }
            }
        } finally {
            // The snapshot is removed whether zipping succeeded or not; the archive itself is left
            // for the caller to upload and delete.
            DatabaseBackupHelper.deleteFile(snapshot);
        }
        return archive;
    }

    private static void add(ZipOutputStream zip, File file, String name) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            copy(in, zip);
        }
        zip.closeEntry();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at the end of the stream. On a ZipInputStream that is the end of the
        // current entry, so one call copies exactly one entry.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Puts the archive's database and pictures in place of the app's. The database is closed first;
     * the app's helper opens the restored one at its next use.
     */
    public final void restore(File archive) throws IOException {
        File folder = new File(archive.getParentFile(), "unpacked");
        // Clears what an earlier restore left behind; mkdirs then returns false only if the folder
        // cannot be created.
        deleteRecursively(folder);
        if (!folder.mkdirs()) {
            throw new IOException("Unable to create " + folder);
        }
        File database = null;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(folder, entry.getName());
                // Rejects entries whose names lead outside the folder: "../x" resolves beside it
                // and fails. The added separator also keeps a sibling such as unpacked2 from
                // passing the prefix test.
                if (!target.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                    throw new IOException("Bad entry in backup: " + entry.getName());
                }
                // Names such as images/a.png need their parent folder created first.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(zip, out);
                }
                if (DATABASE_NAME.equals(entry.getName())) {
                    database = target;
                }
            }
        }
        // This check comes before the live database or any picture is touched, so an archive
        // without a database leaves the app's data unchanged.
        if (database == null) {
            throw new IOException("The backup holds no database");
        }
        // The connection is closed before the file under it is overwritten.
        App.instance.databaseHelper.closeConnection();
        File live = this.context.getDatabasePath(DATABASE_NAME);
        try (InputStream in = new FileInputStream(database); OutputStream out = new FileOutputStream(live)) {
            copy(in, out);
        }
        // The -wal and -shm files belong to the replaced database; if they stayed, SQLite could
        // apply the old log to the restored file.
        new File(live.getPath() + "-wal").delete();
        new File(live.getPath() + "-shm").delete();
        File images = new File(folder, "images");
        File[] pictures = images.listFiles();
        if (pictures != null) {
            // Pictures are overwritten by name. Pictures that are not in the backup stay in place.
            File target = new File(this.context.getFilesDir(), "images");
            target.mkdirs();
            for (File picture : pictures) {
                try (InputStream in = new FileInputStream(picture); OutputStream out = new FileOutputStream(new File(target, picture.getName()))) {
                    copy(in, out);
                }
            }
        }
        // Only the unpacked copy is removed here; the archive file itself is left where it is.
        deleteRecursively(folder);
    }
}
