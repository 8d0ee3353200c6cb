package unnamed;

/**
 * A Twitter sign-in credential: the tokens the provider gave.
 */
public final class TwitterProviderCredential extends ProviderCredential {
    public final String accessToken;
    public final String secret;

    public TwitterProviderCredential(String accessToken, String secret) {
        this.accessToken = accessToken;
        this.secret = secret;
    }
}
