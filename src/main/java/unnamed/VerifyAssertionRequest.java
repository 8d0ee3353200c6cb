package unnamed;

/**
 * The body of a sign-in backend "verifyAssertion" call.
 */
public final class VerifyAssertionRequest {
    public String idToken;
    public boolean returnSecureToken;
}
