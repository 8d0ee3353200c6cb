// A stand-in for Cloud Storage's reference (firebase-storage is not served here): one object (a
// file) or folder under the local FirebaseStorage root.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageReference implements Comparable<StorageReference> {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String childPath) {
        String clean = childPath.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? clean : path + "/" + clean);
    }

    public StorageReference getParent() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? (path.isEmpty() ? null : new StorageReference(storage, "")) : new StorageReference(storage, path.substring(0, slash));
    }

    public StorageReference getRoot() {
        return new StorageReference(storage, "");
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    /** References order by their path, as the served class orders them. */
    @Override
    public int compareTo(StorageReference other) {
        return path.compareTo(other.path);
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    File file() {
        return new File(storage.root, path);
    }

    public UploadTask putBytes(byte[] bytes) {
        try {
            File target = file();
            target.getParentFile().mkdirs();
            // Writes on the calling thread before returning, where the real upload runs in the
            // background.
            try (OutputStream out = new FileOutputStream(target)) {
                out.write(bytes);
            }
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(this, bytes.length)));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e)));
        }
    }

    public UploadTask putFile(Uri uri) {
        // Reads uri.getPath() as a local file, so only file: URIs work here; the real method also
        // opens content: URIs.
        File source = new File(uri.getPath());
        try (InputStream in = new FileInputStream(source)) {
            byte[] bytes = new byte[(int) source.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return putBytes(Arrays.copyOf(bytes, read));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e)));
        }
    }

    public FileDownloadTask getFile(File destination) {
        File source = file();
        if (!source.isFile()) {
            return new FileDownloadTask(Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, null)));
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int n;
            long total = 0;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                total += n;
            }
            return new FileDownloadTask(Tasks.forResult(new FileDownloadTask.TaskSnapshot(total)));
        } catch (IOException e) {
            return new FileDownloadTask(Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e)));
        }
    }

    /**
     * Gives a file: URI of the local copy, where the real method gives an https download URL.
     */
    public Task<Uri> getDownloadUrl() {
        File source = file();
        if (!source.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, null));
        }
        return Tasks.forResult(Uri.fromFile(source));
    }

    public Task<StorageMetadata> getMetadata() {
        File source = file();
        if (!source.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, null));
        }
        return Tasks.forResult(new StorageMetadata(this, source.length(), source.lastModified()));
    }

    public Task<Void> delete() {
        File target = file();
        if (!target.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, null));
        }
        if (!target.delete()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, null));
        }
        return Tasks.forResult(null);
    }

    public Task<ListResult> listAll() {
        List<StorageReference> items = new ArrayList<>();
        List<StorageReference> prefixes = new ArrayList<>();
        File[] children = file().listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                (child.isDirectory() ? prefixes : items).add(child(child.getName()));
            }
        }
        return Tasks.forResult(new ListResult(items, prefixes));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
