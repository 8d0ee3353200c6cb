/*
 * Handles a button press in a backup dialog, and mode picks the action: 0 restores the selected
 * backup, and any other value deletes it from Firebase Storage under backupsAndroid/<uid>/<name>.
 * Both paths do nothing when the presenter has no view. When no user is signed in, both clear the
 * list and show the sign-in prompt. Otherwise they set the view to loading and report through two
 * BackupCallback objects, one for success and one for failure. Restore downloads the archive into
 * a cache folder, restores it on a new thread and posts the result back to the main looper.
 */
package unnamed;

import android.view.View;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;

public final class BackupRestoreClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 means restore; every other value means delete.
     */
    public final int mode;
    public final BackupFragment fragment;
    public final BackupEntry entry;

    public BackupRestoreClickListener(BackupFragment fragment, BackupEntry entry, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        BackupEntry backupEntry = this.entry;
        BackupFragment backupFragment = this.fragment;
        switch (mode) {
            case 0: {
                BackupPresenter presenter = backupFragment.presenter;
                // In restore mode a null entry ends the click with no feedback, and loading is
                // never turned on.
                if (backupEntry != null) {
                    if (((BackupFragment) presenter.view) != null) {
                        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                        BackupFragment view = (BackupFragment) presenter.view;
                        // Without a signed-in user nothing is sent to storage.
                        if (user == null) {
                            view.resetList();
                            view.signInPrompt.setVisibility(View.VISIBLE);
                        } else {
                            view.setLoading(true);
                            UserRepository repository = (UserRepository) presenter.repository;
                            String uid = user.getUid();
                            BackupCallback successCallback = new BackupCallback(presenter, 6);
                            BackupCallback failureCallback = new BackupCallback(presenter, 7);
                            String path = backupEntry.path;
                            // A missing path fails at once on the calling thread with an
                            // IllegalArgumentException; no download starts.
                            if (path == null) {
                                failureCallback.handle(new IllegalArgumentException("No valid backup was selected"));
                            } else {
                                BackupService service = presenter.service;
                                try {
                                    // Restores use cacheDir/backup_restore/download. The folder is
                                    // cleared first so files from an earlier attempt cannot mix
                                    // in, and a false result from mkdirs after that counts as
                                    // failure.
                                    File file = new File(service.context.getCacheDir(), "backup_restore/download");
                                    BackupService.deleteRecursively(file);
                                    if (!file.mkdirs()) {
                                        throw new IOException("Unable to create the restore directory: " + file.getAbsolutePath());
                                    }
                                    File archive = new File(file, "backup.zip");
                                    // One leading slash is removed before the path is resolved
                                    // under the root reference, so "/backupsAndroid/u1/a.zip"
                                    // becomes "backupsAndroid/u1/a.zip".
                                    String relativePath = path.startsWith("/") ? path.substring(1) : path;
                                    StorageReference reference = repository.storage.getReference().child(relativePath);
                                    // The downloaded archive is put in place off the main thread;
                                    // the download folder goes either way.
                                    reference.getFile(archive).addOnSuccessListener(snapshot -> new Thread(() -> {
                                        // The restore runs on a plain new thread, so both outcomes
                                        // are posted to the main looper before the callbacks run.
                                        Handler main = new Handler(Looper.getMainLooper());
                                        try {
                                            service.restore(archive);
                                            main.post(() -> successCallback.handle(null));
                                        } catch (Throwable error) {
                                            main.post(() -> failureCallback.handle(error));
                                        } finally {
                                            BackupService.deleteRecursively(file);
                                        }
                                    }).start()).addOnFailureListener(error -> {
                                        BackupService.deleteRecursively(file);
                                        failureCallback.handle(error);
                                    });
                                } catch (Throwable th) {
                                    // Setup failures are caught here, including folder clean-up,
                                    // mkdirs and reference lookup. They are posted to the main
                                    // looper rather than handled inline, so the failure callback
                                    // runs there just as it does for the async paths.
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.post(() -> failureCallback.handle(th));
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                BackupPresenter presenter = backupFragment.presenter;
                if (((BackupFragment) presenter.view) != null) {
                    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                    BackupFragment view = (BackupFragment) presenter.view;
                    if (user == null) {
                        view.resetList();
                        view.signInPrompt.setVisibility(View.VISIBLE);
                    } else {
                        view.setLoading(true);
                        UserRepository repository = (UserRepository) presenter.repository;
                        String uid = user.getUid();
                        BackupCallback successCallback = new BackupCallback(presenter, 4);
                        BackupCallback failureCallback = new BackupCallback(presenter, 5);
                        // Delete builds its path from the user's uid and entry.name, not from
                        // entry.path, and passes null to the success callback.
                        repository.storage.getReference().child("backupsAndroid").child(uid).child(backupEntry.name).delete()
                                .addOnSuccessListener(result -> successCallback.handle(null))
                                .addOnFailureListener(failureCallback::handle);
                    }
                }
                return;
            }
        }
    }
}
