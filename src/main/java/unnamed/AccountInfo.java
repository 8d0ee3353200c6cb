package unnamed;

/** The signed-in user's profile (users/<uid>): e-mail, nickname and avatar URLs. */
public final class AccountInfo {
    public final String email;
    public final String name;
    public final String photoUrl;
    public final String thumbnailUrl;

    public AccountInfo(String email, String name, String photoUrl, String thumbnailUrl) {
        this.email = email;
        this.name = name;
        this.photoUrl = photoUrl;
        this.thumbnailUrl = thumbnailUrl;
    }
}
