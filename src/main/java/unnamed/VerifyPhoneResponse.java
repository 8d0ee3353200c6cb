package unnamed;

/**
 * The answer of a sign-in backend "verifyPhoneNumber" call, filled from its JSON by JsonRequests.
 */
public final class VerifyPhoneResponse implements AuthResponse {
    public String idToken;
    public String refreshToken;
    public String expiresIn;
    public String localId;
}
