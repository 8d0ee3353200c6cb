package unnamed;

/**
 * A Google sign-in credential: the tokens the provider gave.
 */
public final class GoogleProviderCredential extends ProviderCredential {
    public final String idToken;
    public final String accessToken;

    public GoogleProviderCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
