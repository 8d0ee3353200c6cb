/*
 * loadBackups shows the sign-in prompt when no user is signed in. Otherwise it lists the user's
 * storage folder, requests every file's metadata in parallel, turns the metadata into entries
 * sorted newest first, and hands them to BackupCallback kind 8. A failure at either stage goes to
 * kind 9. The fragment nulls view when its view is destroyed, which stops any later load.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Lists the signed-in user's backups for the backup screen, newest first. */
public final class BackupPresenter {
    public Object view;
    public final Object repository;
    public final BackupService service;

    public BackupPresenter(BackupFragment view, UserRepository repository) {
        this.view = view;
        this.repository = repository;
        this.service = new BackupService(repository.context);
    }

    public final void loadBackups() {
        BackupFragment fragment = (BackupFragment) this.view;
        // The fragment's view is gone, so there is nothing to show.
        if (fragment == null) {
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            // resetList hides everything first, so only the prompt is left visible.
            fragment.resetList();
            fragment.signInPrompt.setVisibility(android.view.View.VISIBLE);
            return;
        }
        fragment.setLoading(true);
        BackupCallback onList = new BackupCallback(this, 8);
        BackupCallback onError = new BackupCallback(this, 9);
        // The same backupsAndroid/<uid> folder that BackupTask uploads into.
        StorageReference folder = ((UserRepository) this.repository).storage.getReference().child("backupsAndroid").child(user.getUid());
        folder.listAll().addOnSuccessListener(result -> {
            // Every backup's date and size come with its metadata; the list waits for all of them.
            List<com.google.android.gms.tasks.Task<com.google.firebase.storage.StorageMetadata>> metadata = new ArrayList<>();
            // getItems holds only the files directly in the folder; sub-folders come back as
            // prefixes and are not listed.
            for (StorageReference item : result.getItems()) {
                metadata.add(item.getMetadata());
            }
            // Fails as soon as any metadata request fails, and keeps the order of the request
            // list. An empty folder completes at once with an empty list, which shows the empty
            // text.
            com.google.android.gms.tasks.Tasks.whenAllSuccess(metadata).addOnSuccessListener(all -> {
                List<BackupEntry> entries = new ArrayList<>();
                for (Object item : all) {
                    com.google.firebase.storage.StorageMetadata meta = (com.google.firebase.storage.StorageMetadata) item;
                    entries.add(new BackupEntry(meta.getName(), meta.getReference().getPath(), new Date(meta.getUpdatedTimeMillis()), meta.getSizeBytes()));
                }
                // Newest first by update time: backups updated at 10:00 and 12:00 are listed 12:00
                // first.
                entries.sort((a, b) -> b.date.compareTo(a.date));
                onList.handle(entries);
            }).addOnFailureListener(onError::handle);
        }).addOnFailureListener(onError::handle);
    }
}
