package unnamed;

/**
 * A sign-in credential of any other (OAuth or OpenID) provider: its id, tokens, secret, nonce and
 * pending token, or an assertion made earlier that is sent as it is.
 */
public final class GenericProviderCredential extends ProviderCredential {
    public final String providerId;
    public final String idToken;
    public final String accessToken;
    public final String secret;
    public final String nonce;
    public final String pendingToken;
    public final CredentialAssertion assertion;

    public GenericProviderCredential(String providerId, String idToken, String accessToken, String secret, String nonce,
            String pendingToken, CredentialAssertion assertion) {
        this.providerId = providerId;
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.secret = secret;
        this.nonce = nonce;
        this.pendingToken = pendingToken;
        this.assertion = assertion;
    }
}
