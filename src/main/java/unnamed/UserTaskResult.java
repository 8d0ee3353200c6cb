package unnamed;

/**
 * The user the local document cache belongs to: the signed-in user's uid, or null when nobody is
 * signed in.
 */
public final class UserTaskResult {
    public final String uid;

    public UserTaskResult(String uid) {
        this.uid = uid;
    }

    public boolean isAuthenticated() {
        return uid != null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserTaskResult && java.util.Objects.equals(uid, ((UserTaskResult) other).uid);
    }

    @Override
    public int hashCode() {
        return uid != null ? uid.hashCode() : 0;
    }
}
