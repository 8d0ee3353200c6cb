package unnamed;

/**
 * The sign-in backend's token answer: ID token, refresh token and lifetime in seconds.
 */
public final class TokenResponse implements AuthResponse {
    public String token;
    public String refreshToken;
    public long expiresIn;
}
