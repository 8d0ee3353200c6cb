package unnamed;

/**
 * A Play Games sign-in credential: the tokens the provider gave.
 */
public final class PlayGamesProviderCredential extends ProviderCredential {
    public final String serverAuthCode;

    public PlayGamesProviderCredential(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }
}
