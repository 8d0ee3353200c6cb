package unnamed;

import android.util.Log;

/**
 * The document cache client's record of who is signed in: the first user completes its start
 * (ContinuationTask), each later change of user is handed here on the client's queue.
 */
public final class DocumentCacheClient {
    public volatile UserTaskResult currentUser;

    public void handleCredentialChange(UserTaskResult user) {
        Log.d("FirestoreClient", "Credential changed. Current user: " + (user.isAuthenticated() ? user.uid : "(none)"));
        currentUser = user;
    }
}
