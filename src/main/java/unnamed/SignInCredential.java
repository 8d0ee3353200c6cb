package unnamed;

/** A credential the sign-in backend hands back with a failed sign-in (to link or retry with). */
public final class SignInCredential {
    public final String providerId;
    public final String idToken;

    public SignInCredential(String providerId, String idToken) {
        this.providerId = providerId;
        this.idToken = idToken;
    }
}
