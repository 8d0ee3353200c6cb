package unnamed;

/**
 * What a sign-in credential asserts to the sign-in service: tokens, provider id, secret, server
 * auth code, tenant, nonce and pending token (null where the provider has none).
 */
public final class CredentialAssertion {
    public final String idToken;
    public final String accessToken;
    public final String providerId;
    public final String secret;
    public final String serverAuthCode;
    public final String tenantId;
    public final String nonce;
    public final String pendingToken;

    public CredentialAssertion(String idToken, String accessToken, String providerId, String secret,
            String serverAuthCode, String tenantId, String nonce, String pendingToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.providerId = providerId;
        this.secret = secret;
        this.serverAuthCode = serverAuthCode;
        this.tenantId = tenantId;
        this.nonce = nonce;
        this.pendingToken = pendingToken;
    }
}
