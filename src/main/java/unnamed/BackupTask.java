/*
 * run does blocking file and database work. Upload answers come from Firebase Task listeners
 * registered without an executor, which Firebase runs on the main thread. Failures before the
 * upload are posted to the main thread through a Handler. After the upload finishes, the local
 * archive is deleted whatever the outcome.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.storage.StorageReference;

import java.io.File;

/** Makes a backup archive of the app's data and uploads it to backupsAndroid/<uid>/<time>.zip; the callbacks are told on the main thread. */
public final class BackupTask implements Runnable {
    public final UserRepository repository;
    public final String uid;
    public final BackupCallback onSuccess;
    public final BackupCallback onError;
    public final int kind;

    public BackupTask(UserRepository repository, String uid, BackupCallback onSuccess, BackupCallback onError, int kind) {
        this.repository = repository;
        this.uid = uid;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Built on the main looper, so posting through it works from whatever thread run is called
        // on.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            File archive = new BackupService(this.repository.context).createArchive();
            StorageReference target = this.repository.storage.getReference().child("backupsAndroid").child(this.uid)
                    .child(System.currentTimeMillis() + ".zip");
            target.putFile(android.net.Uri.fromFile(archive))
                    .addOnSuccessListener(snapshot -> {
                        // The local archive is only a vehicle for the upload, so it is deleted
                        // once the upload ends, on success or failure.
                        archive.delete();
                        this.onSuccess.handle(null);
                    })
                    .addOnFailureListener(error -> {
                        archive.delete();
                        this.onError.handle(error);
                    });
        } catch (Exception e) {
            // Errors from building the archive or starting the upload reach onError on the main
            // thread, like the upload's own answers.
            main.post(() -> this.onError.handle(e));
        }
    }
}
