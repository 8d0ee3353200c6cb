package unnamed;

/** An App Check token with the time it was received and how long it lives. */
public final class AppCheckToken {
    public final String token;
    public final long receivedAtMillis;
    public final long expiresInMillis;

    public AppCheckToken(String token, long receivedAtMillis, long expiresInMillis) {
        this.token = token;
        this.receivedAtMillis = receivedAtMillis;
        this.expiresInMillis = expiresInMillis;
    }
}
