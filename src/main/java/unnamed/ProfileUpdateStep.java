package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * The profile fields after the avatar changed: kind 0 after the avatar was removed, any other
 * kind after a new one was uploaded (its URLs are written).
 */
public final class ProfileUpdateStep implements Continuation {
    public final ProfileManager profiles;
    public final String uid;
    public final String nickname;
    public final int kind;

    public ProfileUpdateStep(ProfileManager profiles, String uid, String nickname, int kind) {
        this.profiles = profiles;
        this.uid = uid;
        this.nickname = nickname;
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) throws Exception {
        if (this.kind == 0) {
            return this.profiles.updateProfileFields(this.uid, this.nickname, null, null, true);
        }
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        AvatarUrls urls = (AvatarUrls) task.getResult();
        return this.profiles.updateProfileFields(this.uid, this.nickname, urls == null ? null : urls.url, urls == null ? null : urls.fullUrl, false);
    }
}
