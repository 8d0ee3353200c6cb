/*
 * Chained after the avatar upload for a new account. It turns the upload's result into a profile
 * write through ProfileManager.createUserProfile.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** After the avatar of a new account is uploaded: the profile is written with its URLs. */
public final class ProfileContinuation implements Continuation {
    public final ProfileManager profiles;
    public final String uid;
    public final String email;
    public final String nickname;
    public final int kind;

    public ProfileContinuation(ProfileManager profiles, String uid, String email, String nickname, int kind) {
        this.profiles = profiles;
        this.uid = uid;
        this.email = email;
        this.nickname = nickname;
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // A failed upload rethrows its exception, so the chained task fails with that same cause.
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        AvatarUrls urls = (AvatarUrls) task.getResult();
        // A null upload result still writes the profile, with both URLs null.
        return this.profiles.createUserProfile(this.uid, this.email, this.nickname,
                urls == null ? null : urls.url, urls == null ? null : urls.fullUrl);
    }
}
