/*
 * Turns the finished read of a users document into an AccountInfo that always carries the e-mail
 * given at construction; a failed read rethrows its exception so the chained task fails too.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

/** Reads a users/<uid> document into the profile; the e-mail comes from the sign-in. */
public final class ProfileMapper implements Continuation {
    public final String email;
    public final int kind;

    public ProfileMapper(String email, int kind) {
        this.email = email;
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
        // A null snapshot counts the same as a missing document: the account keeps the e-mail but
        // has no nickname or avatar URLs.
        if (snapshot == null || !snapshot.exists()) {
            return new AccountInfo(this.email, null, null, null);
        }
        return new AccountInfo(this.email, snapshot.getString("nickname"), snapshot.getString("avatarUrl"), snapshot.getString("avatarThumbnailUrl"));
    }
}
