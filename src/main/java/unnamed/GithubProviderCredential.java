package unnamed;

/**
 * A GitHub sign-in credential: the tokens the provider gave.
 */
public final class GithubProviderCredential extends ProviderCredential {
    public final String accessToken;

    public GithubProviderCredential(String accessToken) {
        this.accessToken = accessToken;
    }
}
