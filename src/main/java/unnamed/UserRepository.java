package unnamed;

import android.content.Context;

import com.google.firebase.storage.FirebaseStorage;

/** The user's files in the cloud store: backups (backupsAndroid/<uid>, and the older Backups/<uid>) and avatars. */
public final class UserRepository {
    public final Context context;
    public final FirebaseStorage storage;

    public UserRepository(Context context) {
        this.context = context.getApplicationContext();
        this.storage = FirebaseStorage.getInstance();
    }
}
