// A stand-in for Cloud Storage for Firebase (firebase-storage is not served here), the store of
// the cloud backups and the avatars. Objects are files under a folder of this machine (the app's
// temporary folder, "cloud-storage"); upload, download, list, delete and download URLs (file: URIs)
// do the real work on them.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final File root;

    FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(new File(System.getProperty("java.io.tmpdir"), "cloud-storage"));
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String path) {
        return getReference().child(path);
    }
}
