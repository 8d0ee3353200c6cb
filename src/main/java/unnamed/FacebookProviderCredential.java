package unnamed;

/**
 * A Facebook sign-in credential: the tokens the provider gave.
 */
public final class FacebookProviderCredential extends ProviderCredential {
    public final String accessToken;

    public FacebookProviderCredential(String accessToken) {
        this.accessToken = accessToken;
    }
}
