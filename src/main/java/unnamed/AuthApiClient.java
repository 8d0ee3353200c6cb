package unnamed;

/**
 * The sign-in backend client: the backend its calls go through.
 */
public final class AuthApiClient {
    public Object backend;

    /**
     * Takes the tokens a sign-in call answered with and completes the callback node with them;
     * a token without an ID token fails the step through its failure callback.
     */
    public void handleToken(AuthToken token, Object accountInfo, String provider, Boolean isNewUser, Object credential,
            ChainNode callback, AuthCallback failure) {
        if (token == null || token.token == null || token.token.isEmpty()) {
            failure.onFailure("INVALID_ID_TOKEN");
            return;
        }
        callback.value = token;
    }
}
