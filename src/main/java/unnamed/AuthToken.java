package unnamed;

/**
 * A sign-in token: the ID token, the refresh token and its lifetime in seconds.
 */
public final class AuthToken implements AuthResponse {
    public final String token;
    public final String refreshToken;
    public final Long expiresIn;

    public AuthToken(String token, String refreshToken, Long expiresIn) {
        this.token = token;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
    }
}
